/*
 * Writes a set of POV-Ray include files for a wood model into one output folder. It also copies
 * fixed macro and image files from a pov_macros folder under the program path. setFileName and
 * setDatabase pass paths and data on to the writer helpers. excuteExport first builds all file
 * texts in memory, then creates the folder, copies the macros and writes each text as UTF-8. The
 * number formats from the base constructor are handed to the helpers here.
 */
package meltaren.excute.output;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

import meltaren.models.database.BasicProfileDatabase;
import meltaren.models.database.PatternAndColorDatabase;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;

public class POVFileExporter extends ProgramFileExporter{
	/**
	 * This is derived in setFileName from wood_program_path. It is the source folder for every
	 * file copied by copyMacrosFile.
	 */
	String inc_library_path;
	
	WritePOVFunctionPatternInc output_function_patterns;
	/**
	 * This writer supplies the radial speed text, the composite angular text and one angular text
	 * per height index.
	 */
	WritePOVDataInc output_shape_datas = new WritePOVDataInc();
	WritePOVTimeAndRingInc output_time_and_ring;
	WritePOVExample output_example;
	
	/**
	 * Each buffer is filled by prepareTexts and then written by the matching write method.
	 */
	private StringBuffer radial_speed_inc_file_text;
	private StringBuffer angular_shape_factor_composite_file_text;
	private StringBuffer[] angular_shape_inc_file_text;
	private StringBuffer time_and_ring_inc_file_text;
	private StringBuffer pattern_functions_inc_file_text;
	private StringBuffer assembly_log_inc_file_text;
	private StringBuffer live_sawn_inc_file_text;
	private StringBuffer example_pov_file_text;
	
	private StringBuffer diffuse_texture_text;
	private StringBuffer height_texture_text;
	private StringBuffer normal_texture_text;
	private StringBuffer roughness_texture_text;
	
	/**
	 * The superclass constructor has already built the DecimalFormat fields by this point, so they
	 * can be passed on here.
	 */
	public POVFileExporter() {
		output_function_patterns = new WritePOVFunctionPatternInc();
		output_time_and_ring = new WritePOVTimeAndRingInc();
		output_example = new WritePOVExample();
		
		output_shape_datas.setNumberFormat( spline_double_format, base_r_double_format, h_double_format );
		output_function_patterns.setNumberFormat( t_double_format, theta_double_format, h_double_format );
	}
	
	public void setFileName(String project_path, String file_path, String file_name_base) {
		super.setFileName( project_path, file_path, file_name_base );

		inc_library_path = wood_program_path + "/pov_macros";
		
		// The helpers receive the project path and base name, not the output folder path.
		output_shape_datas.setFileName( wood_program_path, file_name_base );
		output_time_and_ring.setFileName( wood_program_path, file_name_base );
		output_function_patterns.setFileName( wood_program_path, file_name_base );
		output_example.setFileName( wood_program_path, file_name_base );
	}
	
	public void setDatabase(BasicProfileDatabase basic_data, WoodGrowthSpeedDatabase speed_data, WoodRingShapeDatabase ring_shape_data, PatternAndColorDatabase thin_pattern_data) {
		super.setDatabase( basic_data, speed_data, ring_shape_data, thin_pattern_data );
		
		output_shape_datas.setWoodDatabase( basic_data, speed_data, ring_shape_data );
		output_time_and_ring.setWoodDatabase( speed_data );
		// Only the speed data and pattern data reach the pattern writer. The basic and ring shape
		// data go to the shape writer.
		output_function_patterns.setWoodDatabase( speed_data, thin_pattern_data );
		
	}
	
	public void excuteExport() throws IOException {
		// Texts are built first, so an exception while preparing them is thrown before any folder
		// or file is touched.
		prepareTexts();
		
		System.out.println("start create folder");
		
		File output_dir = new File(output_file_path);
		
		// The folder and any missing parent folders are created only when the path is not already
		// a directory.
		if(!output_dir.isDirectory()) output_dir.mkdirs();
		
		copyMacrosFile();
		
		System.out.println("start write files");
		
		writeRadialSpeedFile();
		writeAngularShapeFiles();
		writeTimeAndRingFile();
		writeThinPatternFile();
		writeLogAssemblyFile();
		
	}
	
	/**
	 * Every file is copied by name into the output folder, and an existing copy is overwritten. A
	 * missing source makes Files.copy throw, which ends the export, and files copied before it
	 * stay in place.
	 */
	private void copyMacrosFile() throws IOException {
		
		ArrayList<File> files_list = new ArrayList<>();
		File file = new File(inc_library_path + "/addition_tools.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/growth_speed_macros.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/angular_shape_distortion_macros.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/bumps_detail_pattern_macros.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/bump_pattern_base_function_macros.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/generate_pattern_steps.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/image_functions.inc");
		files_list.add(file);

		file = new File(inc_library_path + "/f_max_imitate1.5.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_max_imitate2.0.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_max_imitate10.0.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_min_imitate1.0.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_min_imitate1.5.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_min_imitate2.0.png");
		files_list.add(file);
		file = new File(inc_library_path + "/f_min_imitate10.0.png");
		files_list.add(file);
		file = new File(inc_library_path + "/tree_colormap_temp_file.inc");
		files_list.add(file);
		file = new File(inc_library_path + "/show tree function.pov");
		files_list.add(file);
		
		for(File file_of_copy : files_list) {
			Files.copy(file_of_copy.toPath(), new File(output_file_path+"/"+file_of_copy.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		
	}
	
	private void writeRadialSpeedFile() throws IOException {
		// createNewFile leaves an existing file alone, and FileOutputStream then truncates it, so
		// the file always ends up holding only the new text.
		File radial_speed_file = new File(output_file_path + "/" + file_name_base + "_radial_speed.inc");
		radial_speed_file.createNewFile();
		FileOutputStream out = new FileOutputStream(radial_speed_file);
		out.write(radial_speed_inc_file_text.toString().getBytes("UTF-8"));
		out.close();
	}
	
	private void writeAngularShapeFiles() throws IOException {
		File angular_shape_file = new File(output_file_path + "/" + file_name_base + "_angular_shape_factor.inc");
		angular_shape_file.createNewFile();
		FileOutputStream out = new FileOutputStream(angular_shape_file);
		out.write(angular_shape_factor_composite_file_text.toString().getBytes("UTF-8"));
		out.close();
		
		// The amount is read again here and must match the length prepareTexts used, because index
		// i reads angular_shape_inc_file_text[i]. For example, an amount of 3 gives
		// _angular_distortion_0 to _angular_distortion_2.
		int h_amount = ring_shape_data.getShapeFactorAmount();
		for(int i=0;i<h_amount;i++) {
			angular_shape_file = new File(output_file_path + "/" + file_name_base + "_angular_distortion_" + i + ".inc");
			angular_shape_file.createNewFile();
			out = new FileOutputStream(angular_shape_file);
			out.write(angular_shape_inc_file_text[i].toString().getBytes("UTF-8"));
			out.close();
		}
	}
	
	private void writeTimeAndRingFile() throws IOException {
		File time_and_ring_file = new File(output_file_path + "/" + file_name_base + "_time_and_ring.inc");
		time_and_ring_file.createNewFile();
		FileOutputStream out = new FileOutputStream(time_and_ring_file);
		out.write(time_and_ring_inc_file_text.toString().getBytes("UTF-8"));
		out.close();
	}
	
	private void writeThinPatternFile() throws IOException {
		File bumps_pattern_file = new File(output_file_path + "/" + file_name_base + "_bumps_pattern_detail.inc");
		bumps_pattern_file.createNewFile();
		FileOutputStream out = new FileOutputStream(bumps_pattern_file);
		out.write(pattern_functions_inc_file_text.toString().getBytes("UTF-8"));
		out.close();
	}
	
	private void writeLogAssemblyFile() throws IOException {
		// This file name has no base name prefix, unlike the other written files.
		File log_assembly_file = new File(output_file_path + "/" + "tree_log_assembly.inc");
		log_assembly_file.createNewFile();
		FileOutputStream out = new FileOutputStream(log_assembly_file);
		out.write(assembly_log_inc_file_text.toString().getBytes("UTF-8"));
		out.close();
	}
	
	protected void prepareTexts() {
		radial_speed_inc_file_text = output_shape_datas.prepareRadialSpeedText();
		angular_shape_factor_composite_file_text = output_shape_datas.prepareAngularShapeFactorCompositeText();
		int h_amount = ring_shape_data.getShapeFactorAmount();
		// There is one text per shape factor height, and they are indexed from 0 to h_amount-1.
		angular_shape_inc_file_text = new StringBuffer[h_amount];
		for(int i=0;i<h_amount;i++) {
			angular_shape_inc_file_text[i] = output_shape_datas.prepareAngularShapeText(i);
		}
		time_and_ring_inc_file_text = output_time_and_ring.prepareAssemblyTimeAndRingFileText();
		pattern_functions_inc_file_text = output_function_patterns.prepareFunctionPatternFileText();
		// The log assembly text comes from the example writer.
		assembly_log_inc_file_text = output_example.prepareLogCoordinateFunctionFileText();
		example_pov_file_text = prepareExampleFileText();
	}
	
	protected StringBuffer prepareExampleFileText(){
		StringBuffer result=new StringBuffer(100);
		
		
		return result;
	}
	
	
	

}
