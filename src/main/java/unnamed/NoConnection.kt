package unnamed

/**
 * The lost-connection flow state. FinalVerification posts the same object under the name Loading.
 */
typealias NoConnection = Loading
