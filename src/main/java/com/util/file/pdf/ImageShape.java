package com.util.file.pdf;

/**
 * 图片的高和宽(磅)
 */
public class ImageShape {
	private Float height;

	private Float width;

	public Float getHeight() {
		return height;
	}

	public void setHeight(Float height) {
		this.height = height;
	}

	public Float getWidth() {
		return width;
	}

	public void setWidth(Float width) {
		this.width = width;
	}
}
