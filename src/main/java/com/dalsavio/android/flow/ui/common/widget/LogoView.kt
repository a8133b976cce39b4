/*
 * Inflates either a dark or a light logo layout into itself. An explicit `darkTheme` attribute
 * decides which one. Without that attribute, the theme's `aq_logo_style` value decides.
 */
package com.dalsavio.android.flow.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import com.dalsavio.android.flow.R

class LogoView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LogoView).apply {
            if (hasValue(R.styleable.LogoView_darkTheme)) {
                applyTheme(getBoolean(R.styleable.LogoView_darkTheme, false))
            } else {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.aq_logo_style, typedValue, false)
                // References are not resolved here. If the theme lacks the attribute, `data` stays
                // at its default of 0, which picks the dark layout; any non-zero value picks the
                // light one.
                if (typedValue.data == 0) {
                    applyTheme(true)
                } else {
                    applyTheme(false)
                }
            }
        }.recycle()
    }

    private fun applyTheme(darkTheme: Boolean) {
        val layoutRes: Int = if (darkTheme) {
            R.layout.dalsavio_copyright_dark
        } else {
            R.layout.dalsavio_copyright_light
        }
        // The chosen layout is attached to this view. `init` calls this exactly once.
        inflate(context, layoutRes, this)
    }
}
