/*
 * A toolbar with a close button and a support button, each of which an XML attribute can hide. The
 * attributes are read before the layout is inflated into this view. Shown buttons forward taps to
 * listeners that may be set or cleared at any time, because the listener field is read only at
 * click time.
 */
package com.dalsavio.android.flow.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dalsavio.android.flow.R

class ErrorToolbar(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    private var closeButtonListener: OnCloseButtonClickListener? = null
    private var supportButtonListener: OnSupportButtonClickListener? = null

    /**
     * Both buttons are shown unless an attribute turns them off.
     */
    private var closeButtonVisible = true
    private var supportButtonVisible = true

    interface OnCloseButtonClickListener {
        fun onClick()
    }

    interface OnSupportButtonClickListener {
        fun onClick()
    }

    private val closeButton: View
    private val supportButton: View

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ErrorToolbar).apply {
            if (hasValue(R.styleable.ErrorToolbar_closeButton)) {
                closeButtonVisible = getBoolean(R.styleable.ErrorToolbar_closeButton, true)
            }
            if (hasValue(R.styleable.ErrorToolbar_supportButton)) {
                supportButtonVisible = getBoolean(R.styleable.ErrorToolbar_supportButton, true)
            }
        }.recycle()

        val view = inflate(context, R.layout.widget_error_toolbar, this)

        closeButton = view.findViewById(R.id.close_button)
        supportButton = view.findViewById(R.id.support_button)

        if (closeButtonVisible) {
            closeButton.setOnClickListener {
                closeButtonListener?.onClick()
            }
        } else {
            // The button is set to INVISIBLE rather than GONE, so it still holds its space in the
            // row. It also never gets a click listener, so setting one later has no effect for
            // this button.
            closeButton.visibility = View.INVISIBLE
        }

        if (supportButtonVisible) {
            supportButton.setOnClickListener {
                supportButtonListener?.onClick()
            }
        } else {
            supportButton.visibility = View.INVISIBLE
        }
    }

    fun setOnSupportButtonClickListener(listener: OnSupportButtonClickListener?) {
        supportButtonListener = listener
    }

    fun setOnCloseButtonClickListener(listener: OnCloseButtonClickListener?) {
        closeButtonListener = listener
    }

}
