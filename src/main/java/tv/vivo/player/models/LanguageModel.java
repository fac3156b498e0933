/*
 * Gson fills code, name and words from the backend's JSON, and nothing here sets them, so any of
 * them stays null when its key is absent.
 */
package tv.vivo.player.models;

import java.io.Serializable;

/** A language offered by the backend, with its words. */
public class LanguageModel implements Serializable {
    private String code, name;
    private WordModels words;

    public String getCode() { return code; }
    public String getName() { return name; }
    public WordModels getWords() { return words; }
}
