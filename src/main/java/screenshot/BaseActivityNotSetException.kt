/*
 * Exception whose message asks the caller to call setBaseActivity first.
 */
package screenshot

class BaseActivityNotSetException : Exception("请先调用setBaseActivity")
