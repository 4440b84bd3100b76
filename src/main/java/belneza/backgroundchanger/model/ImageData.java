/*
 * Serializable holder for one placed image: its file path and size plus offset, scale and
 * rotation, with a getter and a setter for each field and no other logic.
 */
package belneza.backgroundchanger.model;

import java.io.Serializable;

public class ImageData implements Serializable {
    /**
     * A fixed serialVersionUID lets instances serialized earlier still be read as long as the
     * fields stay compatible.
     */
    private static final long serialVersionUID = 6339777989485920188L;
    private long fileSize;
    private String filePath;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;
    /**
     * rotation is an int, so only whole-number angles can be stored.
     */
    private int rotation;

    public long getFileSize() {
        return this.fileSize;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public float getScaleX() {
        return this.scaleX;
    }

    public float getScaleY() {
        return this.scaleY;
    }

    public int getRotation() {
        return this.rotation;
    }
}
