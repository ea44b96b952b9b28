/*
 * Builds the text of a POV-Ray include that sets up growth time and ring patterns. It includes the
 * standard includes, then the two project includes named from file_name_base, then fixed size
 * vectors. It then opens a pigment from a radial growth function and appends three fragments read
 * from text files under wood_program_path, with fixed early/late constants between the second and
 * third fragments. setWoodDatabase and setFileName must be called before
 * prepareAssemblyTimeAndRingFileText, which reads speed_data, the name base and the path.
 */
package meltaren.excute.output;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;

import meltaren.models.database.WoodGrowthSpeedDatabase;

public class WritePOVTimeAndRingInc {

    private String file_name_base;
    private String wood_program_path;
    
    private WoodGrowthSpeedDatabase speed_data;
    
    public void setWoodDatabase(WoodGrowthSpeedDatabase speed_data) {
        this.speed_data = speed_data;
    }

    public void setFileName(String wood_program_path, String file_name_base) {
        this.wood_program_path = wood_program_path;
        this.file_name_base = file_name_base;
    }
    
    protected StringBuffer prepareAssemblyTimeAndRingFileText(){
        StringBuffer result = new StringBuffer(100);
        result.append("#include \"functions.inc\"");
        result.append(System.getProperty("line.separator"));
        result.append("#include \"addition_tools.inc\"");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        // 引用生长速度inc文件
        result.append("#include \"" + this.file_name_base + "_radial_speed.inc\"");
        result.append(System.getProperty("line.separator"));
        // 引用形状inc文件
        result.append("#include \"" + this.file_name_base + "_angular_shape_factor.inc\"");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        
        // -------------------- 几个变量 -------------
        result.append("#local big_distortion_spatial_size = <0.06, 0.06, 0.4>;");
        result.append(System.getProperty("line.separator"));
        result.append("#local small_turbulence_spatial_size = <0.006, 0.006, 0.045>;");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        
        // 木材的年代(使用半径定量)的color pigment
        result.append("#local p_growth_time_mockup_with_turbulence =");
        result.append(System.getProperty("line.separator"));
        result.append("pigment{");
        //  |- 1 地面上升引起的年代不均匀变化,影响时间
        result.append("    function { ( radial_growth_f( sqrt(x*x + y*y + z*z/" + this.speed_data.getUpwardGrowthFactor() + "/" + this.speed_data.getUpwardGrowthFactor() + ") ))/tree_age}");
        //  |- 1 (1.1 & 1.2) 不平衡的生长速度时间分布和角度分布,影响时间
        result.append(this.readTimeMockupFragmentFromFile());
        result.append(System.getProperty("line.separator"));
        //  |- 2 边材部分与心材部分的时间(颜色)不一致(心材不是年轮),影响形状(年轮周边的)提早与滞后
        result.append(this.readTimeFragmentFromFile());
        result.append(System.getProperty("line.separator"));
        //  |- 3 边材/心材区域的宽度不一致且不稳定变化,影响形状和时间
        // 深浅逐渐变化参数
        result.append("#declare late_early_vary_t = 0.18; // year, 深到淺");
        result.append(System.getProperty("line.separator"));
        result.append("#declare early_late_vary_t = 0.03; // year, 淺到深 往外");
        result.append(System.getProperty("line.separator"));
        result.append("#declare early_late_ratio_change_frq = 0.166667; // 平均6年換一次");
        result.append(System.getProperty("line.separator"));
        result.append("#declare early_late_avg_ratio = 0.22;");
        result.append(System.getProperty("line.separator"));
        //  |- 4 年轮(边材)内部的木纹辏合程度不平衡,影响时间
        result.append(this.readRingPatternFragmentFromFile());
        result.append(System.getProperty("line.separator"));
        
        return result;
    }
    
    /**
     * Lines are rejoined with "\n" rather than the line separator used elsewhere. An IOException,
     * as from a missing fragment file, is thrown on as UncheckedIOException and stops the export.
     * The same holds for the two readers below.
     */
    private StringBuffer readTimeMockupFragmentFromFile() {
        StringBuffer result = new StringBuffer();
        // The fragment path is built by joining strings with "/" under wood_program_path.
        File file = new File(this.wood_program_path + "/pov_macros/text_source/time_mockup_fragment_text.txt");
        try (BufferedReader br = new BufferedReader(new FileReader(file))) { 
            String str_current_line;
            while((str_current_line = br.readLine()) != null) {
                // A newline follows every line read, including the last, so each fragment ends in
                // "\n" before the caller adds its own line separator.
                result.append(str_current_line).append("\n");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        
        return result;
    }
    
    private StringBuffer readTimeFragmentFromFile() {
        StringBuffer result = new StringBuffer();
        // The time fragment is read from its own file in the same text_source folder.
        File file = new File(this.wood_program_path + "/pov_macros/text_source/time_fragment_text.txt");
        try (BufferedReader br = new BufferedReader(new FileReader(file))) { 
            String str_current_line;
            while((str_current_line = br.readLine()) != null) {
                result.append(str_current_line).append("\n");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        
        return result;
    }
    
    private StringBuffer readRingPatternFragmentFromFile() {
        StringBuffer result = new StringBuffer();
        // The ring pattern fragment is read last, and its text closes the generated file.
        File file = new File(this.wood_program_path + "/pov_macros/text_source/ring_pattern_fragment_text.txt");
        try (BufferedReader br = new BufferedReader(new FileReader(file))) { 
            String str_current_line;
            while((str_current_line = br.readLine()) != null) {
                result.append(str_current_line).append("\n");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        
        return result;
    }
    
}
