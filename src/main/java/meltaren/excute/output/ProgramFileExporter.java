/*
 * Serves as the base for exporters that turn the wood databases into program files. It keeps the
 * output paths, the input databases and the number formats. Subclasses receive these through
 * setFileName and setDatabase and then run excuteExport.
 */
package meltaren.excute.output;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import meltaren.models.database.BasicProfileDatabase;
import meltaren.models.database.PatternAndColorDatabase;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;

public abstract class ProgramFileExporter {
	/*---------config for load program directory and files-------*/
	String file_name_base;
	/**
	 * This is the folder files are written into. It is set directly by setFileName and not derived
	 * from the other paths.
	 */
	String output_file_path;
	String wood_program_path;
	
	
	/*---------------------database inputted------------------------*/
	protected BasicProfileDatabase basic_data;
	protected WoodGrowthSpeedDatabase speed_data;
	protected WoodRingShapeDatabase ring_shape_data;
	protected PatternAndColorDatabase thin_pattern_data;
	
	/*-----------basic double format for input to string-------*/
	protected DecimalFormat spline_double_format;
	protected DecimalFormat base_r_double_format;
	protected DecimalFormat t_double_format;
	protected DecimalFormat theta_double_format;
	protected DecimalFormat h_double_format;
	
	public ProgramFileExporter() {
		// US symbols keep the decimal separator a dot whatever the default locale is.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols( Locale.US );
		// This gives two to six fraction digits. For example, 1.5 becomes "1.50" and 0.1234567
		// becomes "0.123457".
		spline_double_format = new DecimalFormat("##0.00####", symbols);
		base_r_double_format = new DecimalFormat("##0.00##", symbols);
		// This gives one to three fraction digits. For example, 2 becomes "2.0" and 3.14159
		// becomes "3.142".
		t_double_format = new DecimalFormat("##0.0##", symbols);
		theta_double_format = new DecimalFormat("#0.0##", symbols);
		h_double_format = new DecimalFormat("##0.00##", symbols);
	}
	
	public void setDatabase(BasicProfileDatabase basic_data, WoodGrowthSpeedDatabase speed_data, WoodRingShapeDatabase ring_shape_data, PatternAndColorDatabase thin_pattern_data) {
		this.basic_data = basic_data;
		this.speed_data = speed_data;
		this.ring_shape_data = ring_shape_data;
		this.thin_pattern_data = thin_pattern_data;
	}
	
	/**
	 * The values are stored as given, with no path joining. Subclasses derive any further paths
	 * after calling this.
	 */
	public void setFileName(String project_path, String file_path, String file_name_base) {
		output_file_path = file_path;
		this.file_name_base = file_name_base;
		wood_program_path = project_path;
	}
	
	public abstract void excuteExport() throws IOException;
}
