/*
 * Draws a background grid for a Cartesian or polar view, as a painter that takes no children.
 * excutePaint works on a clipped, antialiased copy of the Graphics and picks the Cartesian or
 * polar routine from the coordinate system type. Each routine tests stroke width and interval
 * against an epsilon, then draws minor lines before major ones so major lines land on top.
 * Geometry comes from the style settings, the inherited origin and unit lengths, and the end
 * values from setEndValue; while these stay at their default 0, the Cartesian and circle grids
 * draw nothing.
 */
package calverio.composite_painter;

import calverio.coordinate_sys.ViewerPolarMapping;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;

import library.base.DoubleDataTools;

/**
 * 网格绘制类
 */
public class PaintGrid extends BasicPainter {
	//------------------------ variable ------------------------
	public PaintGridSetting style = new PaintGridSetting();
	
	/**
	 * Right end of the Cartesian grid, in coordinate units.
	 */
	private double x_end_value;
	/**
	 * Top end of the Cartesian grid and outer radius of the polar grid, in coordinate units.
	 */
	private double y_end_value;
	
	//------------------------ function ------------------------
	public PaintGrid(String name) {
		super(name);
	}
	
	/**
	 * A grid has no children, so composing is rejected and lookups below always return null.
	 */
	@Override
	public void addPainter(BasicPainter painter) {
		throw new UnsupportedOperationException("addPainter is not supported");
	}
	
	@Override
	public void removePainter(BasicPainter painter) {
		throw new UnsupportedOperationException("removePainter is not supported");
	}
	
	@Override
	protected BasicPainter getChild(String name) {
		return null;
	}
	
	/**
	 * Values are multiplied by the unit lengths at draw time, so they follow later rescaling.
	 */
	public void setEndValue(double x_end_value, double y_end_value) {
		this.x_end_value = x_end_value;
		this.y_end_value = y_end_value;
	}
	
	@Override
	public void excutePaint(Graphics g) {
		// enable_paint is the package-visible flag from PaintSetting; when false nothing is drawn.
		if(style.enable_paint) {
			// 1、生成用于在子控件上绘制的的 Graphics2D
			Graphics2D g2d = (Graphics2D)g.create();
			
			// 2、设置2D绘制环境
			// 将画布的可视区域设置为 control_region_duplicate 描述的区域
			if(this.getPaintRegionDuplicate() != null) {
				// Clipping the copy keeps lines inside the region without touching the caller's
				// Graphics.
				g2d.setClip(this.getPaintRegionDuplicate());
			}
			// 设定混合画笔控制的绘图工具块的绘制质量
			g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			
			// 开始绘制
			switch(this.getCoordinateSysType()) {
			case RECTANGULAR: excutePaintOnCartesianCoordinate(g2d); break;
			case POLAR: excutePaintOnPolarCoordinate(g2d); break;
			default: /* do nothing */
			}

			// 3、结束绘制，删除2D绘制环境
			g2d.dispose();
		}
	}
	
	/**
	 * The x interval spaces vertical lines and the y interval horizontal ones, each skipped on its
	 * own; a major interval of (0.5, 0) gives vertical major lines only. Only the first-quadrant
	 * flag gates drawing.
	 */
	@Override
	protected void excutePaintOnCartesianCoordinate(Graphics2D g2d) {
		// 设定网格的绘制规划
		boolean draw_major_x_grid = isVariableGridVisible(style.getMajorStrokeSize(), style.getMajorInterval());
		boolean draw_major_y_grid = isValueGridVisible(style.getMajorStrokeSize(), style.getMajorInterval());
		boolean draw_minor_x_grid = isVariableGridVisible(style.getMinorStrokeSize(), style.getMinorInterval());
		boolean draw_minor_y_grid = isValueGridVisible(style.getMinorStrokeSize(), style.getMinorInterval());
		
		// 首先绘制细边网格，然后绘制粗边网格
		if(style.isFirstQuadrantVisible()) {
			// minor grid
			if(draw_minor_x_grid) {
				drawCartesianXGridInternal(g2d, style.getMinorInterval(), style.getMinorStroke(), style.getMinorStrokeColor());
			}
			if(draw_minor_y_grid) {
				drawCartesianYGridInternal(g2d, style.getMinorInterval(), style.getMinorStroke(), style.getMinorStrokeColor());
			}
			// major grid
			if(draw_major_x_grid) {
				drawCartesianXGridInternal(g2d, style.getMajorInterval(), style.getMajorStroke(), style.getMajorStrokeColor());
			}
			if(draw_major_y_grid) {
				drawCartesianYGridInternal(g2d, style.getMajorInterval(), style.getMajorStroke(), style.getMajorStrokeColor());
			}
		}
	}
	
	/**
	 * In polar mode the x interval is the angle between rays in radians and the y interval the
	 * spacing between circles.
	 */
	@Override
	protected void excutePaintOnPolarCoordinate(Graphics2D g2d) {
		// 设定网格的绘制规划
		boolean draw_major_circle_grid = isValueGridVisible(style.getMajorStrokeSize(), style.getMajorInterval());
		boolean draw_major_radial_grid = isVariableGridVisible(style.getMajorStrokeSize(), style.getMajorInterval());
		boolean draw_minor_circle_grid = isValueGridVisible(style.getMinorStrokeSize(), style.getMinorInterval());
		boolean draw_minor_radial_grid = isVariableGridVisible(style.getMinorStrokeSize(), style.getMinorInterval());
		
		// 首先绘制细边网格，然后绘制粗边网格
		if(style.isFirstQuadrantVisible()) {
			// minor grid
			if(draw_minor_radial_grid) {
				drawPolarRadialGridInternal(g2d, style.getMinorInterval(), style.getMinorStroke(), style.getMinorStrokeColor());
			}
			if(draw_minor_circle_grid) {
				drawPolarCircleGridInternal(g2d, style.getMinorInterval(), style.getMinorStroke(), style.getMinorStrokeColor());
			}
			// major grid
			if(draw_major_radial_grid) {
				drawPolarRadialGridInternal(g2d, style.getMajorInterval(), style.getMajorStroke(), style.getMajorStrokeColor());
			}
			if(draw_major_circle_grid) {
				drawPolarCircleGridInternal(g2d, style.getMajorInterval(), style.getMajorStroke(), style.getMajorStrokeColor());
			}
		}
	}
	
	/**
	 * A negative interval also fails here, so the radial routine never gets a negative angle step.
	 */
	private boolean isVariableGridVisible(float stroke_size, Point2D.Double interval_size_data) {
		boolean result = true; // suppose the grids to be visible
		
		// 如果画笔的粗细为0，不绘制网格
		if(stroke_size < DoubleDataTools.PRECISION_EPSILON) {
			result = false;
		}
		
		// 如果x方向的步长为0，不绘制竖直的线性网格
		if(interval_size_data.getX() < DoubleDataTools.PRECISION_EPSILON) {
			result = false;
		}
		
		return result;
	}
	
	private boolean isValueGridVisible(float stroke_size, Point2D.Double interval_size_data) {
		boolean result = true; // suppose the grids to be visible
		
		// 如果画笔的粗细为0，不绘制网格
		if(stroke_size < DoubleDataTools.PRECISION_EPSILON) {
			result = false;
		}
		
		// 如果y方向的步长为0，不绘制水平的线性网格
		if(interval_size_data.getY() < DoubleDataTools.PRECISION_EPSILON) {
			result = false;
		}
		
		return result;
	}
	
	/**
	 * With 100 px per unit, x_end_value 2 and interval 0.5, step_x is 50 and lines fall at origin
	 * +0, +50, +100 and +150; the end column at +200 is excluded.
	 */
	private void drawCartesianXGridInternal(Graphics2D g2d, Point2D.Double interval_data, BasicStroke stroke_apply, Color color_apply) {
		int ori_x = this.getOriginAtScreen()[0];
		int ori_y = this.getOriginAtScreen()[1];
		// 计算在屏幕坐标系下控件绘制区域的边界点
		int extent_x = (int)(ori_x + this.getXUnitLengthAtScreen() * x_end_value);
		// Screen y grows downward, so the top end is the origin minus the scaled height.
		int extent_y = (int)(ori_y - this.getYUnitLengthAtScreen() * y_end_value);
		
		g2d.setStroke(stroke_apply);
		g2d.setColor(color_apply);
		
		// 步长在屏幕上不足一个像素时不绘制
		int step_x = (int)(this.getXUnitLengthAtScreen() * interval_data.getX());
		// The step is truncated: 8 px per unit times 0.1 gives 0, and returning keeps the loop
		// from never advancing.
		if(step_x <= 0) {
			return;
		}
		// 按 x 方向的步长绘制竖方向的线性网格
		for(int pos_x = ori_x; pos_x < extent_x; pos_x += step_x) {
			g2d.drawLine(pos_x, ori_y, pos_x, extent_y);
		}
	}
	
	/**
	 * Horizontal lines start at the origin row and move up while still below the top extent.
	 */
	private void drawCartesianYGridInternal(Graphics2D g2d, Point2D.Double interval_data, BasicStroke stroke_apply, Color color_apply) {
		int ori_x = this.getOriginAtScreen()[0];
		int ori_y = this.getOriginAtScreen()[1];
		// 计算在屏幕坐标系下控件绘制区域的边界点
		int extent_x = (int)(ori_x + this.getXUnitLengthAtScreen() * x_end_value);
		int extent_y = (int)(ori_y - this.getYUnitLengthAtScreen() * y_end_value);
		
		g2d.setStroke(stroke_apply);
		g2d.setColor(color_apply);
		
		// 步长在屏幕上不足一个像素时不绘制
		int step_y = (int)(this.getYUnitLengthAtScreen() * interval_data.getY());
		if(step_y <= 0) {
			return;
		}
		// 按 y 方向的步长绘制横方向的线性网格
		for(int pos_y = ori_y; pos_y > extent_y; pos_y -= step_y) {
			g2d.drawLine(ori_x, pos_y, extent_x, pos_y);
		}
	}
	
	/**
	 * The mapping must be a ViewerPolarMapping, or the cast throws ClassCastException.
	 */
	private void drawPolarRadialGridInternal(Graphics2D g2d, Point2D.Double interval_data, BasicStroke stroke_apply, Color color_apply) {
		ViewerPolarMapping polar_mapping = (ViewerPolarMapping)this.getCoordinateMapping();

		int ori_x = this.getOriginAtScreen()[0];
		int ori_y = this.getOriginAtScreen()[1];
		// 计算在屏幕坐标系下控件绘制区域的边界点
		int extent_r = (int)(polar_mapping.getUnitLengthAtScreen() * y_end_value);
		
		g2d.setStroke(stroke_apply);
		g2d.setColor(color_apply);
		
		// 在 (0, 2*pi) 的弧度范围内绘制径向网格，步长为 interval_data.getX() 对应的角度（如果 interval_data.getX() 的值小于 0 则就取绝对值）
		// 将角度区间 (0, 2*pi) 等分成n个区间绘制，使得每个区间的角度大小尽可能接近 interval_data.getX() 对应的角度
		double theta_interval = Math.abs(interval_data.getX());
		// 求出使 2*pi/n 不大于步长的最小分割数 n
		int theta_division_amount = 1;
		// Stops at the smallest n with 2π/n not above the step: for 0.5 rad, 2π/12 ≈ 0.524 is too
		// large and 2π/13 ≈ 0.483 fits, so n = 13.
		while(theta_interval < 2*Math.PI/theta_division_amount) {
			theta_division_amount++;
		}
		// 若步长不恰好等于 2*pi/(n-1)，则改用 2*pi/n 作为步长
		if(!DoubleDataTools.preciseCompareTo(theta_interval, 2*Math.PI/(theta_division_amount-1))) {
			theta_interval = 2*Math.PI/theta_division_amount;
		}
		
		// 开始绘制
		for(double pos_theta = 0.0; pos_theta < 2*Math.PI; pos_theta += theta_interval) {
			// The sine term is subtracted because screen y grows downward, keeping angles
			// counter-clockwise.
			g2d.drawLine(ori_x, ori_y, (int)(ori_x + extent_r * Math.cos(pos_theta)), (int)(ori_y - extent_r * Math.sin(pos_theta)));
		}
	}
	
	/**
	 * With 100 px per unit, y_end_value 2 and interval 0.5, circles have radii 0, 50, 100 and 150
	 * px, the first a zero-size oval.
	 */
	private void drawPolarCircleGridInternal(Graphics2D g2d, Point2D.Double interval_data, BasicStroke stroke_apply, Color color_apply) {
		ViewerPolarMapping polar_mapping = (ViewerPolarMapping)this.getCoordinateMapping();

		int ori_x = this.getOriginAtScreen()[0];
		int ori_y = this.getOriginAtScreen()[1];
		// 计算在屏幕坐标系下控件绘制区域的边界点
		int extent_r = (int)(polar_mapping.getUnitLengthAtScreen() * y_end_value);
		
		g2d.setStroke(stroke_apply);
		g2d.setColor(color_apply);
		
		// 步长在屏幕上不足一个像素时不绘制
		int step_r = (int)(polar_mapping.getUnitLengthAtScreen() * interval_data.getY());
		if(step_r <= 0) {
			return;
		}
		// 按半径方向的步长绘制同心圆网格
		for(int pos_r = 0; pos_r < extent_r; pos_r += step_r) {
			// drawOval takes a bounding box: corner one radius up and left of the origin, size the
			// diameter.
			g2d.drawOval(ori_x - pos_r, ori_y - pos_r, 2*pos_r, 2*pos_r);
		}
	}

}
