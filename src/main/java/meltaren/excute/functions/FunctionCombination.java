/*
 * Combines a growth speed function and a ring shape function for one height level. yearVsPosition
 * maps a point to an age, and radialPositionVsYear maps an age and angle back to a radius.
 * setHeightLevel must be called first, because both methods read the stored height and cached max
 * age.
 */
package meltaren.excute.functions;

import library.Vector3;
import library.base.DoubleDataTools;

/**
 * 组合成长速度函数与年轮形状函数：由位置求年龄，由年龄和角度求半径
 */
public class FunctionCombination{
	
	//内部组件
	private FunctionGrowthSpeed speed_func;
	private FunctionRingShape ring_shape_func;
	
	//本次运行状态跟踪
	private double height;
	private double max_age; 

	public FunctionCombination(FunctionGrowthSpeed speed_func, FunctionRingShape ring_shape_func) {
		this.speed_func = speed_func;
		this.ring_shape_func = ring_shape_func;
	}
	
	
	public void setHeightLevel(double height) {
		this.height = height;
		speed_func.setHeightLevel(height);
		// The max age is cached here, so the speed data must already be set on speed_func.
		max_age = speed_func.getMaxAge();
	}
	
	
	public double yearVsPosition (double r, double phi) {
		// The point is scaled by the shape factor. For example, with factor 2 the point r=4 is
		// treated as radius 2 when its age is looked up.
		double factor=ring_shape_func.woodGrainShapeInSpace( r, phi,height);
		Vector3 modify_p;
		modify_p = Vector3.newByXYZ( r * Math.cos( phi )/factor , r * Math.sin( phi )/factor, height );
		return speed_func.ageVsPositionFunction(  modify_p );
	}

	public double radialPositionVsYear(double year,double phi) {
		// The height is applied again so that the min age and radiusVsYearInSpace refer to this
		// level, even if speed_func was moved to another height in between.
		speed_func.setHeightLevel( height );
		
		if (DoubleDataTools.isClosedBetween(year,speed_func.getMinAgeOfLevel(),max_age))
		{
			double mockup = speed_func.radiusVsYearInSpace ( year );
			double invert_factor=ring_shape_func.invertWoodGrainShapeInSpace( mockup,phi, height );
			// The unshaped radius is multiplied by the inverted factor, which undoes the division
			// done in yearVsPosition.
			double result_r=mockup*invert_factor;
			return result_r;
		}
		else throw new IndexOutOfBoundsException();
	}
	
}
