/*
 * Holds a language's display name and code with a mutable selected flag; the two-argument
 * constructor starts the language unselected, and only the flag can change after construction.
 */
package app.model;

public class LanguageModel {

    private final String name;
    private final String code;
    private boolean selected;

    public LanguageModel(String name, String code) {
        this(name, code, false);
    }

    public LanguageModel(String name, String code, boolean selected) {
        this.name = name;
        this.code = code;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
