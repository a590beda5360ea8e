package com.netflix.hawkins.consumer.component.input

/**
 * Validation state of a Hawkins PIN code input field.
 *
 * @property value The text carried by the validation state
 */
public sealed class HawkinsInputPinCodeValidation(public val value: String) {

    /**
     * Returns the simple class name of the validation type.
     */
    override fun toString(): String = this.javaClass.simpleName

    /**
     * toString reports only the subclass name, such as Alpha or Empty, so printing a state never
     * shows its value.
     */
    public class Alpha(value: String) : HawkinsInputPinCodeValidation(value)

    public class Numeric(value: String) : HawkinsInputPinCodeValidation(value)

    public class Custom(value: String) : HawkinsInputPinCodeValidation(value)

    /** State without any text. */
    public object Empty : HawkinsInputPinCodeValidation("")

    /** No validation result: no message, and the focused box highlighted. */
    public object Default : HawkinsInputPinCodeValidation("")

    /** The entry was refused; [message] says why. */
    public class Error(message: String) : HawkinsInputPinCodeValidation(message)

    public class Success(message: String) : HawkinsInputPinCodeValidation(message)

    public class Warning(message: String) : HawkinsInputPinCodeValidation(message)

    /** The message shown under the digits; blank for none. */
    public val message: String get() = value
}
