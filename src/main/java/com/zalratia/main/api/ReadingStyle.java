/*
 * Describes how a run of text is drawn: alignment, letter spacing, four float margins, font family
 * and style, text and background colours, an image, a tag, the text itself and named styles.
 */
package com.zalratia.main.api;

public final class ReadingStyle {
    public String align;
    public float letterSpacing;
    public float marginBottom;
    public float marginLeft;
    public float marginRight;
    public float marginTop;
    public String image;
    public String tag;
    public String standardStyle;
    public String color;
    public String bgcolor;
    public String fontStyle;
    public String text;
    public String fontFamily;
    public String backgroundColor;
    public String textColor;
    public String styleName;
}
