package com.util.file.pdf;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * PDF转图片：每页一张png图片，存为 imagepath/imagename_页码.png
 */
public class Pdf2Image {

	/**
	 * @param pdffile PDF文件
	 * @param imagepath 图片目录
	 * @param imagename 图片名字
	 * @param zoom 缩放比例(百分比)，100为原大小
	 * @param shape 图片截取的高和宽(磅)，从页面左上角算起
	 */
	public Pdf2Image(String pdffile, String imagepath, String imagename, int zoom, ImageShape shape) throws IOException {
		float scale = zoom / 100f;
		try (PDDocument pdf = Loader.loadPDF(new File(pdffile))) {
			PDFRenderer renderer = new PDFRenderer(pdf);
			for (int i = 0; i < pdf.getNumberOfPages(); i++) {
				BufferedImage page = renderer.renderImage(i, scale);
				int width = Math.min(page.getWidth(), Math.round(shape.getWidth() * scale));
				int height = Math.min(page.getHeight(), Math.round(shape.getHeight() * scale));
				ImageIO.write(page.getSubimage(0, 0, width, height), "png", new File(imagepath, imagename + "_" + (i + 1) + ".png"));
			}
		}
	}
}
