package belneza.backgroundchanger.model;

import java.io.Serializable;

/**
 * Holds one text item's content, label, colour, font size, position, scale and timestamp. No
 * setter checks its value.
 */
public class TextData implements Serializable {
    private static final long serialVersionUID = 3800737478616389410L;
    private long timestamp;
    private String text;
    private int textColor;
    private int fontSize;
    private String label;
    private float posX;
    private float posY;
    private float scaleX;
    private float scaleY;

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * @param posX the posX to set
     */
    public void setPosX(float posX) {
        this.posX = posX;
    }


    /**
     * @param textColor the textColor to set
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }


    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    /**
     * @param posY the posY to set
     */
    public void setPosY(float posY) {
        this.posY = posY;
    }

    /**
     * @param fontSize the fontSize to set
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * @param label the label to set
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    /**
     * @param scaleX the scaleX to set
     */
    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    /**
     * @return the label
     */

    public String getLabel() {
        return this.label;
    }

    /**
     * @param scaleY the scaleY to set
     */
    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    /**
     * @return the posX
     */

    public float getPosX() {
        return this.posX;
    }

    /**
     * @return the posY
     */

    public float getPosY() {
        return this.posY;
    }

    /**
     * @return the scaleX
     */

    public float getScaleX() {
        return this.scaleX;
    }

    /**
     * @return the scaleY
     */

    public float getScaleY() {
        return this.scaleY;
    }

    /**
     * @return the fontSize
     */
    public int getFontSize() {
        return this.fontSize;
    }
}
