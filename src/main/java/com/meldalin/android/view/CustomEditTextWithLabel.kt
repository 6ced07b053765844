/*
 * A text field with a label above it and a hidden notice line below it, inflated from
 * CustomEditTextLabelBinding. The init reads android:hint into the label and android:inputType
 * into the field. text gives the trimmed input, which validate reads. validate writes its verdict
 * through setErrorMessage to the TextInputLayout around the field. Subclasses reach these views
 * through the protected binding.
 */
package com.meldalin.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.meldalin.android.databinding.CustomEditTextLabelBinding

/**
 * A label above a text field. The label comes from android:hint, the keyboard from
 * android:inputType. validate() checks a mandatory field for a value and an e-mail field for a
 * well-formed address, and shows the error under the field.
 */
open class CustomEditTextWithLabel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Protected so that subclasses, such as the phone field, can change the same views.
     */
    protected val binding = CustomEditTextLabelBinding.inflate(LayoutInflater.from(context), this, true)
    private var isMandatory = false
    /**
     * Kept from android:hint; validate builds its messages from it, for example "Email is
     * required".
     */
    private var label: String = ""

    /**
     * Trimmed, so input made only of spaces counts as empty in validate.
     */
    val text: String
        get() = binding.editText.text?.toString()?.trim() ?: ""

    val childEditText: EditText?
        get() = binding.editText

    val inputFieldEditText: EditText?
        get() = binding.editText

    val textInputLayout: EditText?
        get() = binding.editText

    val txtLoginIssueLabel: TextView?
        get() = binding.txtLoginIssue

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType))
        label = a.getString(0) ?: ""
        // With no inputType in the layout, the field falls back to TYPE_CLASS_TEXT.
        val inputType = a.getInt(1, InputType.TYPE_CLASS_TEXT)
        a.recycle()
        binding.txtLabel.text = label
        binding.editText.inputType = inputType
        binding.txtLoginIssue.visibility = View.GONE
    }

    fun setText(text: String) {
        binding.editText.setText(text)
        // Places the cursor after the new text.
        binding.editText.setSelection(binding.editText.length())
    }

    fun setErrorMessage(message: String) {
        // An empty message becomes null, which clears the error shown by the TextInputLayout.
        binding.inputEditText.error = message.ifEmpty { null }
    }

    fun setFieldMandatory(isMandatory: Boolean) {
        this.isMandatory = isMandatory
    }

    open fun validate(): Boolean {
        val value = text
        // Masks out everything but the variation bits, so an email field matches even though its
        // input type also holds the text class.
        val isEmail = binding.editText.inputType and InputType.TYPE_MASK_VARIATION == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        val error = when {
            value.isEmpty() && (isMandatory || label.isNotEmpty()) -> "$label is required"
            // Only non-empty values get the format check; an empty optional field passes.
            isEmail && value.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> "Invalid $label"
            else -> ""
        }
        setErrorMessage(error)
        // True when no error was set.
        return error.isEmpty()
    }

    fun isContainEmoji(): Boolean {
        return text.codePoints().noneMatch { Character.getType(it) == Character.SURROGATE.toInt() || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }
    }

    fun disableEditText() {
        binding.editText.isEnabled = false
        // Making the field not focusable as well keeps the keyboard from opening on it.
        binding.editText.isFocusable = false
        binding.inputEditText.isEnabled = false
    }

    fun setEditTextColor(color: Int) {
        binding.editText.setTextColor(color)
    }

    fun setTextColor(color: Int) {
        binding.editText.setTextColor(color)
    }

    fun setLoginIssue(isShow: Boolean) {
        binding.txtLoginIssue.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun onEndIconOnClickListener(listener: View.OnClickListener) {
        // Custom mode is needed for the drawable and click listener below to be used. The icon is
        // always the camera icon.
        binding.inputEditText.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.inputEditText.setEndIconDrawable(android.R.drawable.ic_menu_camera)
        binding.inputEditText.setEndIconOnClickListener(listener)
    }
}
