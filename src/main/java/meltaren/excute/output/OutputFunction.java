package meltaren.excute.output;

import java.io.IOException;
import java.io.UncheckedIOException;

import meltaren.models.database.BasicProfileDatabase;
import meltaren.models.database.PatternAndColorDatabase;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;

public class OutputFunction {
	/*---------config for load program directory and files-------*/
	private String file_name_base;
	private String output_file_path;
	private String wood_program_path;
	
	
	/*---------------------database inputted------------------------*/
	private BasicProfileDatabase basic_data;
	private WoodGrowthSpeedDatabase speed_data;
	private WoodRingShapeDatabase ring_shape_data;
	
	private ProgramFileExporter pov_exporter = new POVFileExporter();
	
	public OutputFunction() {
		// Both the output folder and the macro library are resolved against the working directory.
		wood_program_path = System.getProperty("user.dir");
	}
	
	/**
	 * This must be called before exportToPOVFile. The output folder is named after file_name_base,
	 * joined with a slash separator, which Java accepts on every system.
	 */
	public void setFileName(String file_name_base) {
		this.file_name_base = file_name_base;
		output_file_path = wood_program_path + "/" + file_name_base;
	}
	
	public void importDatabase(BasicProfileDatabase basic_data, WoodGrowthSpeedDatabase speed_data, WoodRingShapeDatabase ring_shape_data) {
		this.basic_data = basic_data;
		this.speed_data = speed_data;
		this.ring_shape_data = ring_shape_data;
		// The pattern and color data is always a fresh default instance.
		pov_exporter.setDatabase(basic_data, speed_data, ring_shape_data, new PatternAndColorDatabase());
	}
	
	public void exportToPOVFile() {
		
		try {
			pov_exporter.setFileName(wood_program_path, output_file_path, file_name_base);
			pov_exporter.excuteExport();
		}catch(IOException e) {
			// IO failures reach the caller unchecked, as those of the fragment readers do.
			throw new UncheckedIOException(e);
		}
	}
}
