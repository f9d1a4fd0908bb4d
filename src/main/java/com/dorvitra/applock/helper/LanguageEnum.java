/*
 * A fixed table of eleven languages, each exposing a display name and a two-letter language code
 * such as "en" or "de", in the style of an enum.
 */
package com.dorvitra.applock.helper;

public final class LanguageEnum {

    public final String name;
    public final String code;

    /**
     * An entry's position in the array equals its ordinal argument, so VALUES[3] is French and
     * VALUES[10] is Portuguese.
     */
    public static final LanguageEnum[] VALUES = new LanguageEnum[]{
            new LanguageEnum("English", 0, "677", "en"),
            new LanguageEnum("Hindi", 1, "91", "hi"),
            new LanguageEnum("German", 2, "34", "de"),
            new LanguageEnum("French", 3, "54", "fr"),
            new LanguageEnum("Spanish", 4, "673", "es"),
            new LanguageEnum("Italian", 5, "7", "it"),
            new LanguageEnum("Turkish", 6, "49", "tr"),
            new LanguageEnum("Arabic", 7, "39", "ar"),
            new LanguageEnum("Dutch", 8, "433", "nl"),
            new LanguageEnum("Thai", 9, "233", "th"),
            new LanguageEnum("Portuguese", 10, "233", "pt")};

    /**
     * Returns the shared array itself, so writing into a slot changes VALUES for every caller.
     */
    public static LanguageEnum[] values() {
        return VALUES;
    }

    public LanguageEnum(String name, int ordinal, String countryCode, String code) {
        this.name = name;
        this.code = code;
    }
}
