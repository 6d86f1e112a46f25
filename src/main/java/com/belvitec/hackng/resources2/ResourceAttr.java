/*
 * Holds fixed integer constants, one for each font and alpha attribute name, with no behavior.
 * Being static final ints set to literals, they are compile-time constants that Java copies into
 * referring classes, so changing a value needs those classes rebuilt.
 */
package com.belvitec.hackng.resources2;

public final class ResourceAttr {
    public static final int alpha = 2130903079;
    public static final int font = 2130903296;
    public static final int fontProviderAuthority = 2130903298;
    public static final int fontProviderCerts = 2130903299;
    public static final int fontProviderFetchStrategy = 2130903300;
    public static final int fontProviderFetchTimeout = 2130903301;
    public static final int fontProviderPackage = 2130903302;
    public static final int fontProviderQuery = 2130903303;
    public static final int fontStyle = 2130903304;
    public static final int fontVariationSettings = 2130903305;
    public static final int fontWeight = 2130903306;
    public static final int ttcIndex = 2130903634;
}
