/*
 * Holds one drawn stroke as an ordered list of points plus its type, normal or mosaic.
 */
package com.us150804.youlife.views.screenshot.CustomView;

import java.util.ArrayList;
import java.util.List;

/**
 * 线类的信息
 */
public class LineInfo {

	public enum LineType {
		NormalLine, MosaicLine
	}

	private List<PointInfo> pointList = new ArrayList<PointInfo>();
	private LineType lineType;

	public LineInfo(LineType lineType) {
		this.lineType = lineType;
	}

	public void addPoint(PointInfo pointInfo) {
		pointList.add(pointInfo);
	}

	/**
	 * Returns the internal list itself, so changes made by callers alter this stroke.
	 */
	public List<PointInfo> getPointList() {
		return pointList;
	}

	public LineType getLineType() {
		return lineType;
	}
}
