/*
 * Records the last theme resource passed to setTheme so subclasses can read it.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {

    var themeResId: Int? = null
        private set

    override fun setTheme(resid: Int) {
        themeResId = resid
        super.setTheme(resid)
    }
}
