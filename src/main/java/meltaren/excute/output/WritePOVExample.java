/*
 * Builds the include lines of a POV-Ray example file. After setFileName,
 * prepareLogCoordinateFunctionFileText returns two includes named from file_name_base and one
 * fixed include, each followed by the platform line separator.
 */
package meltaren.excute.output;

/**
 生成POV-Ray用例文件的文本
 */
public class WritePOVExample{

    private String file_name_base;
    private String wood_program_path;

    public WritePOVExample(){
    }


    public void setFileName(String wood_program_path, String file_name_base){
        this.wood_program_path = wood_program_path;
        this.file_name_base = file_name_base;
    }

    /**
     * 准备 用例文件所需 include 语句的文本
     * @return 输出文本用StringBuffer
     */
    protected StringBuffer prepareLogCoordinateFunctionFileText(){
        StringBuffer result = new StringBuffer(100);

        //将相关文件include进来
        result.append("#include \"" + this.file_name_base + "_time_and_ring.inc\"");
        result.append(System.getProperty("line.separator"));
        result.append("#include \"" + this.file_name_base + "_bumps_pattern_detail.inc\"");
        result.append(System.getProperty("line.separator"));
        result.append("#include \"tree_colormap_temp_file\"");
        result.append(System.getProperty("line.separator"));

        return result;
    }
}
