// Stands in for the host engine's SDK, which no registry serves: the running widget, with the
// root folder that widget:// paths resolve against.
package com.uzmap.pkg.uzkit.data;

public class UZWidgetInfo {

	public final String widgetPath;

	public UZWidgetInfo(String widgetPath) {
		this.widgetPath = widgetPath;
	}
}
