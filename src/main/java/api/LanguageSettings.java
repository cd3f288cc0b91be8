package api;

/** The language the API calls are made in (a concept language such as "en-US"). */
public final class LanguageSettings {
    public static final LanguageSettings instance = new LanguageSettings();

    private String language = "en-US";

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
