/*
 * Computes an angle-dependent ring shape factor from shape data keyed by height and by radius, and
 * inverts it. Values are blended between neighbouring entries with weights cos² and sin², which
 * always sum to 1. woodGrainShapeInSpace blends across heights through woodGrainShapeVsR, which
 * blends across radii. invertWoodGrainShapeInSpace repeats the forward lookup until the factor
 * settles. setWoodRingShapeData must be called first.
 */
package meltaren.excute.functions;

import java.util.Map;
import java.util.Set;

import library.base.DoubleDataTools;
import library.base.MathTools;
import library.base.SpecDouble;
import library.scalar_spline_function.ScalarSplineFunctionResult;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;

import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodRingShapeSet;

public class FunctionRingShape {
	
	
	//外部接口首端
	private WoodRingShapeDatabase wood_ring_shape;

	public void setWoodRingShapeData(WoodRingShapeDatabase wood_ring_shape) {
		this.wood_ring_shape = wood_ring_shape;
	}
	
	
	/**
	 * This is sin² of the ratio times pi/2. It rises from 0 at r0 to 1 at r1 and equals 0.5 at the
	 * midpoint.
	 */
	double functionRiseBlend(double r,double r0,double r1) {
		double ratio=(r-r0)/(r1-r0);
		double result=1-Math.pow( Math.cos( ratio*Math.PI / 2 ),2 );
		return result;
	}
	
	/**
	 * This is cos² of the ratio times pi/2, which is the complement of functionRiseBlend.
	 */
	double functionFallBlend(double r,double r0,double r1) {
		double ratio=(r-r0)/(r1-r0);
		double result=Math.pow( Math.cos( ratio*Math.PI / 2 ),2 );
		return result;
	}
	
	public double woodGrainShapeInSpace( double input_r, double input_phi,double h ) {
		double result=Double.NaN;
		
		// Entries are visited in the set's iteration order, and each entry is compared with the
		// one before it. If h matches no key and lies between no pair of keys, the result stays
		// NaN.
		Set< Map.Entry< SpecDouble,WoodRingShapeSet>> ring_factor_set = wood_ring_shape.getWoodShapeFactorSet();
		int h_ind=0;
		
		
		Double last_h_char=Double.NaN;
		WoodRingShapeSet last_shape_plane=null;
		for(Map.Entry< SpecDouble,WoodRingShapeSet> entry:ring_factor_set) {
			Double h_char=entry.getKey().doubleValue();
			WoodRingShapeSet shape_plane=entry.getValue();
			
			if(DoubleDataTools.preciseCompareTo( h , h_char )) {
				result = woodGrainShapeVsR( shape_plane, input_r,  input_phi);
			}else
				if(h_ind != 0 && DoubleDataTools.isClosedBetween( h , last_h_char, h_char )) {
					result = woodGrainShapeVsR( last_shape_plane, input_r,  input_phi)*functionFallBlend( h, last_h_char, h_char )
					+woodGrainShapeVsR( shape_plane, input_r,  input_phi)*functionRiseBlend( h, last_h_char, h_char );
				}
			
			last_h_char=h_char;
			last_shape_plane=shape_plane;
			h_ind++;
		}
		
		return result;
	}
	
	
	public double woodGrainShapeVsR( WoodRingShapeSet shape_plane, double input_r, double input_phi ) {
		boolean complete=false;
		
		double result = 0;
		//半径取绝对值
		double r = Math.abs(input_r);
		// The negative and positive radius give the same factor, because only the absolute value
		// is used.
		double theta = MathTools.mapDoubleToTheta( input_phi );
		Set< Map.Entry< SpecDouble,CubicSplineFunction>> ring_shape_set = shape_plane.getWoodRingShapeSet();
		
		double data_r=0, last_data_r=0;
		ScalarSplineFunctionResult data_ring=null, last_data_ring=null;
		for(Map.Entry< SpecDouble,CubicSplineFunction> entry:ring_shape_set) {
			data_r = entry.getKey().doubleValue();
			data_ring = entry.getValue().getFunctionResult();
			// The first key above r selects the pair to blend. With keys 1 and 2 and r=1.5, each
			// ring contributes half.
			if(data_r > r) {
				result =
					last_data_ring.getValueOnVariable(theta)*
					functionFallBlend( r, last_data_r, data_r )
					+
					data_ring.getValueOnVariable(theta)*
					functionRiseBlend( r, last_data_r, data_r );
				complete = true;
				break;
			}
			last_data_r = data_r;
			last_data_ring = data_ring;
		}
		
		// If no key exceeds r, the value of the last ring visited is used unchanged.
		if(complete != true) {
			result=data_ring.getValueOnVariable( theta );
			complete = true;
		}
		
		return result;
	}
	
	
	/**
	 * This is a fixed-point iteration that rescales mockup by the current factor until successive
	 * factors differ by at most tolerance. A sequence that does not converge, as on a strongly
	 * lobed shape, stops after max_iteration steps with the last factor.
	 */
	public double invertWoodGrainShapeInSpace( double mockup, double input_phi, double h ) {
		double r = mockup;
		double value2 = woodGrainShapeInSpace(r,input_phi,h),value1;
		int iteration = 0;
		do {
			value1 = value2;
			// This seeks r = mockup·f(r), so r/f(r) = mockup. That undoes the division by the
			// factor in the forward mapping.
			r=mockup*value2;
			value2 = woodGrainShapeInSpace(r,input_phi,h);
		}while(Math.abs(value2-value1)>tolerance && ++iteration < max_iteration);
		return value2;
	}
	
	/**
	 * This is the largest absolute change between successive factors that still counts as
	 * converged.
	 */
	double tolerance=0.001;
	int max_iteration=100;
	

}
