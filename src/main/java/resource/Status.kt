/*
 * The three states a Resource carries alongside its data or message.
 */
package resource

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
