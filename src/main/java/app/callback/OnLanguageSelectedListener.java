/*
 * Callback that passes on the code of the language the user picked in a list.
 */
package app.callback;

public interface OnLanguageSelectedListener {
    void onLanguageSelected(String code);
}
