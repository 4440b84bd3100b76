package belneza.backgroundchanger.model;

import java.io.Serializable;

/**
 * Holds one image's path, size, offset, scale and rotation. No setter checks its value.
 */
public class ImageData implements Serializable {
    private static final long SERIAL_ID = 6339777989485920188L;
    private long fileSize;
    private String filePath;
    private float offsetX;
    private float offsetY;
    private float scaleX;
    private float scaleY;
    private int rotation;

    public long getFileSize() {
        return this.fileSize;
    }

    public void setOffsetX(float f) {
        this.offsetX = f;
    }

    public void setRotation(int i) {
        this.rotation = i;
    }

    public void setFileSize(long j) {
        this.fileSize = j;
    }

    public void setFilePath(String str) {
        this.filePath = str;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setOffsetY(float f) {
        this.offsetY = f;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public void setScaleX(float f) {
        this.scaleX = f;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public void setScaleY(float f) {
        this.scaleY = f;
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
