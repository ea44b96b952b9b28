/*
 * Turns radial speed against year data into radius and age relations, and extends them into space
 * through a cone or ellipsoid growth shape. The radius for a year is the integral of speed up to
 * that year. A year for a radius is the first year whose integral reaches it. setGrowthSpeedData
 * must be called before anything else, and setHeightLevel before radiusVsYearInSpace or
 * getMinAgeOfLevel.
 */
package meltaren.excute.functions;

import library.Vector3;
import library.function.ConvertScalarFunctionData;
import library.function.ScalarNumericalFunctionResult;

import meltaren.models.database.WoodGrowthSpeedDatabase;

/**
 * 根据成长速度数据计算半径、年龄与高度之间的关系
 */
public class FunctionGrowthSpeed {
	
	//外部接口首端
	private WoodGrowthSpeedDatabase growth_speed_data;
	
	//本次运行状态跟踪
	private double height;
	/**
	 * This is the year whose radial position equals height divided by the upward growth factor. It
	 * is set by setHeightLevel.
	 */
	private double min_age_of_level;
	
	public void setGrowthSpeedData(WoodGrowthSpeedDatabase growth_speed_data) {
		this.growth_speed_data = growth_speed_data;
	}
	
	public double radialSpeedVsYear(double year) {
		ScalarNumericalFunctionResult radial_speed_vs_year=growth_speed_data.getRadialSpeedVsYearData().getFunctionResult();
		return radial_speed_vs_year.getValueOnVariable( year );
	}
	public double radialPositionVsYear(double year) {
		ScalarNumericalFunctionResult radial_speed_vs_year=growth_speed_data.getRadialSpeedVsYearData().getFunctionResult();
		return radial_speed_vs_year.getDefiniteIntegralToVariable( year );
	}
	
	public double radialSpeedVsRadius(double radius) {
		ScalarNumericalFunctionResult radial_speed_vs_year=growth_speed_data.getRadialSpeedVsYearData().getFunctionResult();
		double year_of_r=ConvertScalarFunctionData.getFirstVariableWhenIntegralOver( radial_speed_vs_year, radius );
		return radial_speed_vs_year.getValueOnVariable( year_of_r );
	}
	
	public double yearVsRadius(double radius)
	{
		ScalarNumericalFunctionResult radial_speed_vs_year=growth_speed_data.getRadialSpeedVsYearData().getFunctionResult();
		double year_of_r=ConvertScalarFunctionData.getFirstVariableWhenIntegralOver( radial_speed_vs_year, radius );
		return year_of_r;
	}
	
	
	public void setHeightLevel(double height) {
		this.height = height;
		// Height is converted to an equivalent radius through the upward factor. With factor 10
		// and height 20, this is the year the radial position reached 2.
		min_age_of_level = yearVsRadius(this.height/growth_speed_data.getUpwardGrowthFactor());
	}

	public double ageVsPositionFunction( Vector3 pos ){
		double result_age;
		switch(growth_speed_data.getGrowthShapeType()) {
		case CONE:
			// For a cone, the horizontal distance is added to z over the factor. With factor 10,
			// x=3, y=4 and z=20, this gives 5+2=7.
			result_age=yearVsRadius(Math.sqrt( Math.pow( pos.getX(), 2 )+Math.pow( pos.getY(), 2 ))+pos.getZ()/growth_speed_data.getUpwardGrowthFactor());
			break;
		case ELLIPSOID:{
			// For an ellipsoid, z over the factor is added in quadrature. The same point gives
			// sqrt(9+16+4)=sqrt(29), about 5.39.
			double k=Math.pow( pos.getX(), 2 )+Math.pow( pos.getY(), 2 )+Math.pow( pos.getZ()/growth_speed_data.getUpwardGrowthFactor(), 2 );
				result_age = yearVsRadius( Math.sqrt( k ) );
			break;
		}
		default:
			throw new UnsupportedOperationException();
		}
		return result_age;
	}
	
	
	
	public double  radiusVsYearInSpace(double year) {
		double result_r;
			switch(growth_speed_data.getGrowthShapeType()) {
			case CONE:
				// This is the inverse of the cone case. A radial position of 7 at height 20 with
				// factor 10 gives 7-2=5.
				result_r=radialPositionVsYear( year ) - height/growth_speed_data.getUpwardGrowthFactor();
				break;
			case ELLIPSOID:
				// This is the inverse of the ellipsoid case. 29-4=25 gives 5. A negative value
				// means the year's radial position has not yet reached this height level.
				double square_r = Math.pow( radialPositionVsYear( year ), 2 )-Math.pow( height/growth_speed_data.getUpwardGrowthFactor(), 2 );
				if(square_r<0)
					throw new IllegalStateException();
				result_r = Math.sqrt( square_r );
				break;
			default:
				throw new UnsupportedOperationException();
			}
			return result_r;
		}
	
	public double getHeight() {
		return height;
	}
	
	public double getMinAgeOfLevel() {
		return min_age_of_level;
	}
	
	/**
	 * The last year of the growth speed data.
	 */
	public double getMaxAge() {
		return growth_speed_data.getRadialSpeedVsYearData().getFunctionResult().getVariableMax();
	}
}
