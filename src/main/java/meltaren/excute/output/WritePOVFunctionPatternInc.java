/*
 * Builds the text of a POV-Ray include that declares the pattern functions. It emits a
 * height-trend function, one thin circled pattern function per fiber pattern, an equally weighted
 * sum of those fiber functions, and a color block function wrapped in a sharpness adjustment. Call
 * setNumberFormat and setWoodDatabase before prepareFunctionPatternFileText, because the text
 * methods read the formats and both databases and would throw NullPointerException on unset
 * fields. The private helper turns one CircledThinPattern into a single macro call, and the main
 * method places that call under each declared name.
 */
package meltaren.excute.output;

import java.text.DecimalFormat;
import java.util.Iterator;

import meltaren.models.database.CircledThinPattern;
import meltaren.models.database.PatternAndColorDatabase;
import meltaren.models.database.PatternOnWood;
import meltaren.models.database.WoodGrowthSpeedDatabase;

public class WritePOVFunctionPatternInc {
    
    private String file_name_base;
    private String wood_program_path;
    
    private DecimalFormat t_double_format;
    private DecimalFormat theta_double_format;
    private DecimalFormat h_double_format;
    private DecimalFormat factor_double_format;
    
    private WoodGrowthSpeedDatabase speed_data;
    private PatternAndColorDatabase pattern_data;

    public void setNumberFormat(DecimalFormat t_double_format, DecimalFormat theta_double_format, DecimalFormat h_double_format) {
        this.t_double_format = t_double_format;
        this.theta_double_format = theta_double_format;
        this.h_double_format = h_double_format;
        // The factor format keeps at least two and at most three decimals, so 1/3 prints as
        // "0.333" and 0.5 as "0.50". It is created only here, so setNumberFormat must run before
        // any text is built.
        this.factor_double_format = new DecimalFormat("0.00#");
    }

    public void setFileName(String wood_program_path, String file_name_base) {
        this.wood_program_path = wood_program_path;
        this.file_name_base = file_name_base;
    }
    
    public void setWoodDatabase(WoodGrowthSpeedDatabase speed_data, PatternAndColorDatabase pattern_data) {
        this.pattern_data = pattern_data;
        this.speed_data = speed_data;
    }
    
    protected StringBuffer prepareFunctionPatternFileText() {
        StringBuffer result = new StringBuffer(100);
        result.append("#include \"bumps_detail_pattern_macros.inc\"");
        result.append(System.getProperty("line.separator"));
        result.append("#declare f_height_for_bumps_extent =");
        result.append(System.getProperty("line.separator"));
        // The upward growth factor is joined through plain string conversion, not through one of
        // the DecimalFormats.
        result.append("generate_bump_follow_height_trend_f(" + speed_data.getUpwardGrowthFactor() + ");");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        // --------------------------------------------------------
        result.append("// ------------ fiber ------------");
        result.append(System.getProperty("line.separator"));
        // 木毛(一定是thin_pattern)
        int fiber_amount = pattern_data.getFiberPatternAmount();
        // ind_pattern numbers the declared names f_thin_fiber_mockup0, f_thin_fiber_mockup1, and
        // so on, in iterator order.
        int ind_pattern = 0;
        Iterator<PatternOnWood> fiber_it = this.pattern_data.getFiberPatternIterator();
        while(fiber_it.hasNext()) {
            //get
            CircledThinPattern circle_thin_pattern = (CircledThinPattern)fiber_it.next();
            //write
            result.append("#declare f_thin_fiber_mockup" + ind_pattern + " =");
            result.append(System.getProperty("line.separator"));
            result.append(this.writeGenerateThinCircledPatternF(circle_thin_pattern));
            result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
            //iteration
            ind_pattern++;
        }
        // combination
        result.append(System.getProperty("line.separator"));
        result.append("#declare f_thin_fiber =");
        result.append(System.getProperty("line.separator"));
            result.append("function(x, y, z, time_value) {");
            result.append(System.getProperty("line.separator"));
            // The sum refers to mockups 0 through fiber_amount - 1, so its names match those
            // declared above only when getFiberPatternAmount equals the number of iterated
            // patterns. With zero fibers the loop does not run, the function body is empty, and
            // the division is never reached.
            for(ind_pattern = 0; ind_pattern < fiber_amount; ind_pattern = ind_pattern + 1) {
                // Each term is weighted 1/fiber_amount, so the sum is the average of the mockups.
                // With three fibers every term starts "+0.333*f_thin_fiber_mockupN(". The leading
                // "+" is also emitted on the first term.
                result.append("+" + factor_double_format.format(1/(double)fiber_amount) +"*f_thin_fiber_mockup" + ind_pattern + "(");
                result.append(System.getProperty("line.separator"));
                result.append("    time_value,");
                result.append(System.getProperty("line.separator"));
                result.append("    f_theta(x,y),");
                result.append(System.getProperty("line.separator"));
                result.append("    f_height_for_bumps_extent(x, y, z)");
                result.append(System.getProperty("line.separator"));
                result.append(")");
                result.append(System.getProperty("line.separator"));
            }
            result.append("}");
            result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        // --------------------------------------------------------        
        result.append("// ------------- large color ---------------------------");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        // 边材
        result.append("#declare f_large_color_block_mockup =");
        result.append(System.getProperty("line.separator"));
        // Only the color block pattern at index 0 is written, and it is cast the same way as the
        // fibers.
        result.append(this.writeGenerateThinCircledPatternF((CircledThinPattern)this.pattern_data.getColorBlockPattern(0)));
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        // 木荒线
        result.append("#declare f_large_color_block =");
        result.append(System.getProperty("line.separator"));
        result.append("function(x, y, z, time_value) {");
        result.append(System.getProperty("line.separator"));
        // The mockup value is passed together with x, y, z to f_adjust_sharp_distribution, which
        // takes the place of the plain value that the fiber sum uses.
        result.append("f_adjust_sharp_distribution(");
        result.append(System.getProperty("line.separator"));
        result.append("    x, y, z,");
        result.append(System.getProperty("line.separator"));
        result.append("    f_large_color_block_mockup(");
        result.append(System.getProperty("line.separator"));
        result.append("        time_value,");
        result.append(System.getProperty("line.separator"));
        result.append("        f_theta(x,y),");
        result.append(System.getProperty("line.separator"));
        result.append("        f_height_for_bumps_extent(x, y, z)");
        result.append(System.getProperty("line.separator"));
        result.append("    )");
        result.append(System.getProperty("line.separator"));
        result.append(")");
        result.append(System.getProperty("line.separator"));
        result.append("}");
        result.append(System.getProperty("line.separator"));
        
        return result;
    }
    
    /**
     * Emits one generate_thin_circled_pattern_f_input_t_theta_h call. Its arguments follow a fixed
     * order: time values, theta values, height values, seed, then scale ratios. That order must
     * match the parameter order of the macro, and the last argument carries no trailing comma.
     */
    private StringBuffer writeGenerateThinCircledPatternF(CircledThinPattern thin_pattern) {
        StringBuffer result = new StringBuffer(100);
        
        result.append("generate_thin_circled_pattern_f_input_t_theta_h(");
        result.append(System.getProperty("line.separator"));
        // 从时间属性,总是输出double
        result.append(t_double_format.format(thin_pattern.getStartTime()) + ", ");
        result.append(t_double_format.format(thin_pattern.getEndTime()) + ", ");
        result.append(t_double_format.format(thin_pattern.getBoundaryT0()) + ", ");
        result.append(t_double_format.format(thin_pattern.getBoundaryT1()) + ", ");
        result.append(t_double_format.format(thin_pattern.getTimeBumpSize()) + ", ");
        // The node count is an int and is appended as is, without any format.
        result.append(thin_pattern.getTimeNodeAmount() + ", ");
        // 从角度属性,指定为固定的输出格式
        result.append(System.getProperty("line.separator"));
        result.append(theta_double_format.format(thin_pattern.getBumpSizeAlongTheta()) + ", ");
        // The random factor uses the factor format, not the theta format used for the bump size.
        result.append(factor_double_format.format(thin_pattern.getThetaPosRandomFactor()) + ", ");
        // 从高度属性,指定为固定的输出格式
        result.append(System.getProperty("line.separator"));
        result.append(h_double_format.format(thin_pattern.getMinH()) + ", ");
        result.append(h_double_format.format(thin_pattern.getMaxH()) + ", ");
        result.append(h_double_format.format(thin_pattern.getDBoundaryH0()) + ", ");
        result.append(h_double_format.format(thin_pattern.getDBoundaryH1()) + ", ");
        // 算法随机的实现属性,指定为固定的输出格式
        result.append(System.getProperty("line.separator"));
        // The seed number is wrapped in seed(...), so the macro receives a random stream rather
        // than a bare number.
        result.append("seed(" + thin_pattern.getSeedNum() + "), ");
        // 放大scale用的属性,指定为固定的输出格式
        result.append(System.getProperty("line.separator"));
        // Both scale ratios reuse the height format.
        result.append(h_double_format.format(thin_pattern.getRVsTime()) + ", ");
        result.append(h_double_format.format(thin_pattern.getHVsRadiusRatio()));
        
        result.append(System.getProperty("line.separator"));
        result.append(");");
        
        return result;
    }
    
}
