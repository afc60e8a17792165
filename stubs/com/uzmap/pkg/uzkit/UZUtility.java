// Stands in for the host engine's SDK, which no registry serves: colours, sizes and widget paths
// as the module's parameters give them, and local files.
package com.uzmap.pkg.uzkit;

import android.content.res.Resources;
import android.graphics.Color;

import com.uzmap.pkg.uzkit.data.UZWidgetInfo;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UZUtility {

	private static final String WIDGET_SCHEME = "widget://";

	/** #RGB, #RRGGBB and what Color reads; 0 (transparent) for an empty or unreadable string. */
	public static int parseCssColor(String color) {
		try {
			return Color.parseColor(color.replaceAll("^#(\\w)(\\w)(\\w)$", "#$1$1$2$2$3$3"));
		} catch (RuntimeException e) {
			return 0;
		}
	}

	public static int parseCssPixel(String pixel) {
		return Integer.parseInt(pixel.replace("px", "").trim());
	}

	public static int dipToPix(int dip) {
		return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
	}

	public static String makeRealPath(String path, UZWidgetInfo widget) {
		if (path.startsWith(WIDGET_SCHEME)) {
			return widget.widgetPath + "/" + path.substring(WIDGET_SCHEME.length());
		}
		return path;
	}

	public static InputStream guessInputStream(String path) throws IOException {
		return new FileInputStream(path);
	}
}
