/*
 * Builds POV-Ray scene-description text for a wood image: growth functions over radius and height,
 * one angular ring-shape function per height, and a composite that blends those per-height shapes
 * along the height. The three setters must be called first, because each prepare method reads the
 * databases, number formats or paths they store and throws a NullPointerException on the unset
 * fields. prepareRadialSpeedText turns the speed spline into a radius-versus-year spline through
 * createRadialPositionVsYearSpline and prints it as arrays plus generated functions.
 * prepareAngularShapeText(i) emits f_woodgrain_shape_factor_on_plane_i, and
 * prepareAngularShapeFactorCompositeText includes one file per height index and combines those
 * plane functions. Each method returns its text in a StringBuffer; none of them writes a file.
 */
package meltaren.excute.output;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Set;

import library.base.SpecDouble;
import library.scalar_spline_function.AbstractScalarSplineFunction;
import library.scalar_spline_function.AbstractSplineFuncPrintTool;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFuncPrintTool;
import library.scalar_spline_function.bezier_and_cubic_func.CubicSplineFunction;
import library.scalar_spline_function.control_node.SimpleControlNodeData;
import library.scalar_spline_function.control_node.WrappedDefaultControlNode;

import meltaren.excute.functions.FunctionGrowthSpeed;
import meltaren.models.database.BasicProfileDatabase;
import meltaren.models.database.WoodGrowthSpeedDatabase;
import meltaren.models.database.WoodRingShapeDatabase;
import meltaren.models.database.WoodRingShapeSet;

/**
 *  POV-Ray对象代码文件生成类
 *  为木材图像生成特定POV-Ray文件
 */
public class WritePOVDataInc {
    /**
     * Filled by setWoodDatabase: basic_data gives tree age and wood height, speed_data the radial
     * speed spline, and ring_shape_data the ring shapes for each height.
     */
    private BasicProfileDatabase basic_data;
    private WoodGrowthSpeedDatabase speed_data;
    private WoodRingShapeDatabase ring_shape_data;

    /**
     * Filled by setNumberFormat: spline_double_format formats spline node arrays,
     * base_r_double_format the radii in ring_shape_pos, and h_double_format the heights in the
     * composite function.
     */
    private DecimalFormat spline_double_format;
    private DecimalFormat base_r_double_format;
    private DecimalFormat h_double_format;
    /**
     * file_name_base prefixes the per-height include files; wood_program_path is the folder whose
     * pov_macros subfolder holds the blend text files.
     */
    private String file_name_base;
    private String wood_program_path;

    public WritePOVDataInc() {
    }

    public void setWoodDatabase(BasicProfileDatabase basic_data,
                                WoodGrowthSpeedDatabase speed_data,
                                WoodRingShapeDatabase ring_shape_data) {
        this.basic_data = basic_data;
        this.speed_data = speed_data;
        this.ring_shape_data = ring_shape_data;
    }

    public void setNumberFormat(DecimalFormat spline_double_format,
                                DecimalFormat base_r_double_format,
                                DecimalFormat h_double_format) {
        this.spline_double_format = spline_double_format;
        this.base_r_double_format = base_r_double_format;
        this.h_double_format = h_double_format;
    }

    public void setFileName(String wood_program_path, String file_name_base) {
        this.wood_program_path = wood_program_path;
        this.file_name_base = file_name_base;
    }

    /**
     * 准备 生长速度数据输出的文本
     * @return 输出文本用StringBuffer
     */
    protected StringBuffer prepareRadialSpeedText() {
        StringBuffer result = new StringBuffer(100);

        result.append("#include \"growth_speed_macros.inc\"");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));
        result.append("#declare tree_age = " + this.basic_data.getMaxTreeAge() + ";");
        result.append(System.getProperty("line.separator"));
        result.append("#local annual_growth_height = "
                + this.basic_data.getMaxWoodHeight() + ";");
        result.append(System.getProperty("line.separator") + System.getProperty("line.separator"));

        //将 生长速度数据 转换为样条曲线
        // 绘制几个数组，分别用来记录半径 r[ ] 的某些关键点，以及该关键点对应的木材时段年轮序号 t_r[ ]
        CubicSplineFunction r_vs_t_spline = this.createRadialPositionVsYearSpline();
        // One print tool serves both arrays: VALUE output becomes r_pos, the radii, and VAR output
        // becomes year_pos, the years. The generated code indexes both as [segment][0..3], so each
        // printed row must hold a segment's four control values, with [0] and [3] at its end
        // nodes.
        CubicSplineFuncPrintTool cubic_print_tool = r_vs_t_spline.getPrintTool();
        cubic_print_tool.setDecimalFormat(this.spline_double_format);
        cubic_print_tool.setOutputStyle(AbstractSplineFuncPrintTool.OutputStyle.POV_RAY_ARRAY);
        // 计算以 时间-半径 为变量的 样条曲线 所划分的线段数
        int t_r_seg_amount = r_vs_t_spline.getControlNodeData().getPrimaryControlNodeAmount() - 1;

        cubic_print_tool.setOutputBody(AbstractSplineFuncPrintTool.OutputBody.VALUE);
        result.append("#local r_pos = ");
        result.append(cubic_print_tool.outputSplineNode());
        result.append(System.getProperty("line.separator"));
        cubic_print_tool.setOutputBody(AbstractSplineFuncPrintTool.OutputBody.VAR);
        result.append("#local year_pos = ");
        result.append(cubic_print_tool.outputSplineNode());
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //逐线段生成三阶贝塞尔形式的函数定义（参数为 var_t）
        for (int i = 0; i < t_r_seg_amount; i++) {
            // Each segment becomes a cubic Bezier in var_t over its four year_pos values. At var_t
            // 0 it returns year_pos[i][0] and at var_t 1 it returns year_pos[i][3], so the
            // function yields a year, not a speed.
            result.append("#local f_r_growth_" + i + "_" + (i + 1) + " =");
            result.append(System.getProperty("line.separator"));
            result.append("function(var_t) {");
            result.append(System.getProperty("line.separator"));
            result.append("year_pos[" + i + "][0]*pow(1 - var_t, 3) ");
            result.append("+ 3*year_pos[" + i + "][1]*pow(1 - var_t, 2)*var_t ");
            result.append("+ 3*year_pos[" + i + "][2]*(1 - var_t)*pow(var_t, 2) ");
            result.append("+ year_pos[" + i + "][3]*pow(var_t, 3)");
            result.append(System.getProperty("line.separator"));
            result.append("}");
            result.append(System.getProperty("line.separator"));
        }
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //生成以半径r为自变量，输出生长速度函数
        result.append("#declare radial_growth_f =");
        result.append(System.getProperty("line.separator"));
        result.append("function(var_r) {");
        result.append(System.getProperty("line.separator"));
        // Example with 3 segments: this loop writes select(var_r - r_pos[1][0],
        // f_r_growth_0_1(...), and then, indented four spaces, select(var_r - r_pos[2][0],
        // f_r_growth_1_2(...),. The line after the loop then adds f_r_growth_2_3(...) as the last
        // else. The indentation only affects layout.
        for (int i = 0; i < t_r_seg_amount - 1; i++) {
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append("select(");
            result.append(System.getProperty("line.separator"));
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append("    var_r - r_pos[" + (i + 1) + "][0],");
            result.append(System.getProperty("line.separator"));
            for (int j = 0; j < i; j++)
                result.append("    ");
            // The argument rescales var_r linearly to the segment's Bezier parameter: it is 0 at
            // r_pos[i][0] and 1 at r_pos[i][3]. For example, radii 2 and 6 with var_r 3 give
            // (3-2)/(6-2) = 0.25.
            result.append("    f_r_growth_" + i + "_" + (i + 1) + "( (var_r - r_pos[" + i
                    + "][0])/(r_pos[" + i + "][3] - r_pos[" + i + "][0]) ),");
            result.append(System.getProperty("line.separator"));
        }
        // The last segment has no select guard, so it also serves every radius past the last node.
        // With a single segment no select is written and the function is that segment alone.
        for (int j = 0; j < t_r_seg_amount - 2; j++)
            result.append("    ");
        result.append("    f_r_growth_" + (t_r_seg_amount - 1) + "_" + (t_r_seg_amount)
                + "( (var_r - r_pos[" + (t_r_seg_amount - 1) + "][0])/(r_pos["
                + (t_r_seg_amount - 1) + "][3] - r_pos[" + (t_r_seg_amount - 1) + "][0]) )");
        result.append(System.getProperty("line.separator"));
        // Writes one closing parenthesis per select opened above, t_r_seg_amount - 1 in all,
        // indented to match.
        for (int i = t_r_seg_amount - 2; i >= 0; i--) {
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append(")");
            result.append(System.getProperty("line.separator"));
        }
        result.append("}");
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //生成以沿树高度方向为自变量，输出分布函数
        result.append("#declare height_growth_f =");
        result.append(System.getProperty("line.separator"));
        result.append("function(var_h) {");
        result.append(System.getProperty("line.separator"));
        result.append("var_h/annual_growth_height");
        result.append(System.getProperty("line.separator"));
        result.append("}");
        result.append(System.getProperty("line.separator"));

        return result;
    }

    /**
     * 准备 数据盒各维度复合输出的文本
     * @return 输出文本用StringBuffer
     */
    protected StringBuffer prepareAngularShapeFactorCompositeText() {
        StringBuffer result = new StringBuffer(100);
        //将文件include进来
        result.append("#include \"angular_shape_distortion_macros.inc\"");
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        int h_amount = this.ring_shape_data.getShapeFactorAmount();    //读入h数据个数，决定后续叠加函数如何拆分
        for (int i = 0; i < h_amount; i++) {    //为每个h 在不同r、theta下的函数定义
            result.append("#include \"" + this.file_name_base + "_angular_distortion_"
                    + i + ".inc\"");
            result.append(System.getProperty("line.separator"));
        }
        result.append(System.getProperty("line.separator"));
        // If h_blend.txt cannot be read, the reader throws and the export stops.
        result.append(this.readHBlendFromFile());    //引入高度方向权重函数
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //若木材高度数据只有两项（即底部截面、顶部截面），则将其加权叠加
        //      若高度数据超过两项，则将每个区域分别加权
        //否则抛出异常
        if (h_amount == 2) {
            double h0 = this.ring_shape_data.getHeightByIndex(0);
            double h1 = this.ring_shape_data.getHeightByIndex(1);
            result.append("#declare f_woodgrain_shape_factor =");
            result.append(System.getProperty("line.separator"));
            result.append("function (r, theta, h) {");
            result.append(System.getProperty("line.separator"));
            result.append("f_woodgrain_shape_factor_on_plane_0(r, theta)* "
                    + "f_blend_fall_mod(h, " + this.h_double_format.format(h0) + ", "
                    + this.h_double_format.format(h1) + ")");
            result.append(System.getProperty("line.separator"));
            result.append("+ f_woodgrain_shape_factor_on_plane_1(r, theta)* "
                    + "f_blend_rise_mod(h, " + this.h_double_format.format(h0) + ", "
                    + this.h_double_format.format(h1) + ")");
            result.append(System.getProperty("line.separator"));
            result.append("}");
            result.append(System.getProperty("line.separator"));
        } else if (h_amount > 2) {
            result.append("#declare f_woodgrain_shape_factor =");
            result.append(System.getProperty("line.separator"));
            result.append("function (r, theta, h) {");
            result.append(System.getProperty("line.separator"));
            for (int i = 0; i < h_amount; i++) {
                double h0, h1;
                // The value 0 set for i 0 is never printed, because the first branch writes plane
                // 0 without blending.
                if (i > 0) h0 = this.ring_shape_data.getHeightByIndex(i - 1);
                else h0 = 0;
                h1 = this.ring_shape_data.getHeightByIndex(i);
                for (int j = 0; j < i; j++)
                    result.append("    ");
                result.append("select(");
                result.append(System.getProperty("line.separator"));
                for (int j = 0; j < i; j++)
                    result.append("    ");
                result.append("    h - " + this.h_double_format.format(h1) + ",");
                result.append(System.getProperty("line.separator"));
                for (int j = 0; j < i; j++)
                    result.append("    ");
                if (i == 0) {
                    result.append("    f_woodgrain_shape_factor_on_plane_0(r, theta)"
                            + ",");
                } else {
                    result.append("    f_woodgrain_shape_factor_on_plane_" + (i - 1)
                            + "(r, theta)* "
                            + "f_blend_fall_mod(h, " + this.h_double_format.format(h0) + ", "
                            + this.h_double_format.format(h1) + ")");
                    result.append(" + f_woodgrain_shape_factor_on_plane_" + i
                            + "(r, theta)* " + "f_blend_rise_mod(h, " + this.h_double_format.format(h0) + ", "
                            + this.h_double_format.format(h1) + "),");
                }
                result.append(System.getProperty("line.separator"));
            }
            for (int j = 0; j < h_amount - 1; j++)
                result.append("    ");
            result.append("    f_woodgrain_shape_factor_on_plane_" + (h_amount - 1)
                    + "(r, theta)");
            result.append(System.getProperty("line.separator"));
            // Writes h_amount closing parentheses, one for each select opened in the loop.
            for (int i = h_amount - 1; i >= 0; i--) {
                for (int j = 0; j < i; j++)
                    result.append("    ");
                result.append(")");
                result.append(System.getProperty("line.separator"));
            }
            result.append("}");
        } else {
            // Zero or one height reaches this branch, so the caller gets the exception instead of
            // any text.
            throw new UnsupportedOperationException("prepareAngularShapeFactorCompositeText: h_amount not valid");
        }

        return result;
    }

    /**
     * 准备 angular 截面形态数据输出的文本
     * @param h_index 数据盒数据维度的索引
     * @return 输出文本用StringBuffer
     */
    protected StringBuffer prepareAngularShapeText(int h_index) {
        StringBuffer result = new StringBuffer(100);

        WoodRingShapeSet ring_shape_set = this.getRingShapeSet(h_index);
        int curve_amount = ring_shape_set.getWoodRingShapeAmount();

        //输出函数轴转（数组代指）声明
        result.append("#local f_wood_ring_shape = array[" + curve_amount + "];");
        result.append(System.getProperty("line.separator"));
        //步骤1：逐各个半径条件下的扰动函数定义（参数为 theta）
        Set<Map.Entry<SpecDouble, CubicSplineFunction>> curve_collect =
                ring_shape_set.getWoodRingShapeSet();    //获得键值对
        int curve_i = 0;
        for (Map.Entry<SpecDouble, CubicSplineFunction> entry : curve_collect) {
            //绘制angular pos轴转的POV-Ray语言数组代码
            CubicSplineFuncPrintTool cubic_print_tool = entry.getValue().getPrintTool();
            cubic_print_tool.setDecimalFormat(this.spline_double_format);
            cubic_print_tool.setOutputStyle(AbstractSplineFuncPrintTool.OutputStyle.POV_RAY_ARRAY);
            cubic_print_tool.setOutputBody(AbstractSplineFuncPrintTool.OutputBody.VAR);
            result.append("#local angular_pos =");
            result.append(cubic_print_tool.outputSplineNode());
            result.append(System.getProperty("line.separator"));
            //绘制angular mul轴转的POV-Ray语言数组代码
            cubic_print_tool.setOutputBody(AbstractSplineFuncPrintTool.OutputBody.VALUE);
            result.append("#local angular_mul =");
            result.append(cubic_print_tool.outputSplineNode());
            result.append(System.getProperty("line.separator"));

            //生成特定半径条件下，输出木材扰动函数
            result.append("#local f_wood_ring_shape[" + curve_i + "] ="
                    + " connect_wood_radial_distortion(angular_mul, angular_pos);");
            result.append(System.getProperty("line.separator")
                    + System.getProperty("line.separator")
                    + System.getProperty("line.separator"));
            curve_i++;
        }
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //步骤2：生成r的轴转（数组代指）标定
        result.append("#local ring_shape_pos =");
        result.append(System.getProperty("line.separator"));
        result.append("array[" + curve_amount + "] {");
        result.append(System.getProperty("line.separator"));
        // This second walk over the same set yields the radius keys in the same order, so
        // ring_shape_pos[i] is the radius of f_wood_ring_shape[i]. The keys must ascend for the
        // select chain in step 4 to work.
        for (Map.Entry<SpecDouble, CubicSplineFunction> entry : curve_collect) {
            double r = entry.getKey().doubleValue();
            result.append(this.base_r_double_format.format(r) + ",");
        }
        result.append(System.getProperty("line.separator"));
        result.append("}");
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //步骤3：生成权重函数
        //先是生成上升权重函数
        result.append("#local f_blend_rise_mod =");
        result.append(System.getProperty("line.separator"));
        result.append("function(r, r0, r1) {");
        result.append(System.getProperty("line.separator"));
        result.append("1 - pow(cos( (pi/2)*(r - r0)/(r1 - r0) ), 2)");
        result.append(System.getProperty("line.separator"));
        result.append("}");
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));
        //再是生成下降权重函数
        result.append("#local f_blend_fall_mod =");
        result.append(System.getProperty("line.separator"));
        result.append("function(r, r0, r1) {");
        result.append(System.getProperty("line.separator"));
        result.append("pow(cos( (pi/2)*(r - r0)/(r1 - r0) ), 2)");
        result.append(System.getProperty("line.separator"));
        result.append("}");
        result.append(System.getProperty("line.separator")
                + System.getProperty("line.separator"));

        //步骤4：逐个生成在不同半径条件下的angular形态因子，在头文件中进行轴转调用
        result.append("#declare f_woodgrain_shape_factor_on_plane_" + h_index + " =");
        result.append(System.getProperty("line.separator"));
        result.append("function (r, theta) {");
        result.append(System.getProperty("line.separator"));
        for (int i = 0; i < curve_amount; i++) {
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append("select(");
            result.append(System.getProperty("line.separator"));
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append("    r - ring_shape_pos[" + i + "],");
            result.append(System.getProperty("line.separator"));
            for (int j = 0; j < i; j++)
                result.append("    ");
            // Below the first radius, the shape fades from the constant 1 at r 0 to
            // f_wood_ring_shape[0]. Between radii i-1 and i, the neighbouring curves are
            // cross-faded, and past the last radius the last curve is used alone. Example with
            // radii 10 and 20: r 5 gives 0.5 + 0.5*f0(theta), r 15 gives 0.5*f0 + 0.5*f1, and r 25
            // gives f1.
            if (i == 0) {
                result.append("    1*f_blend_fall_mod(r, " + "0, " +
                        "ring_shape_pos[" + i + "])" +
                        " + f_wood_ring_shape[" + i + "](theta)*f_blend_rise_mod(r, "
                        + "0, " +
                        "ring_shape_pos[" + i + "]),");
            } else {
                result.append("    f_wood_ring_shape[" + (i - 1) + "](theta)*f_blend_fall_mod(r, " +
                        "ring_shape_pos[" + (i - 1) + "], ring_shape_pos[" + i + "])" +
                        " + f_wood_ring_shape[" + i + "](theta)*f_blend_rise_mod(r, "
                        + "ring_shape_pos[" + (i - 1) + "], " +
                        "ring_shape_pos[" + i + "]),");
            }
            result.append(System.getProperty("line.separator"));
        }
        for (int j = 0; j < curve_amount - 1; j++)
            result.append("    ");
        result.append("    f_wood_ring_shape[" + (curve_amount - 1) + "](theta)");
        result.append(System.getProperty("line.separator"));
        // Writes curve_amount closing parentheses, matching the selects opened in the loop.
        for (int i = curve_amount - 1; i >= 0; i--) {
            for (int j = 0; j < i; j++)
                result.append("    ");
            result.append(")");
            result.append(System.getProperty("line.separator"));
        }
        result.append("}");

        return result;
    }

    /**
     * 创建以 年份 为自变量，径向位移 为因变量的三阶样条曲线
     * @return 所创建的 三阶样条曲线
     */
    private CubicSplineFunction createRadialPositionVsYearSpline() {
        FunctionGrowthSpeed convert_func = new FunctionGrowthSpeed();
        convert_func.setGrowthSpeedData(this.speed_data);

        // 从生长速度数据中读入样条曲线，准备进行转化
        CubicSplineFunction speed_vs_t = this.speed_data.getRadialSpeedVsYearData();
        // 获取速度样条控制节点数量
        int node_amount = speed_vs_t.getControlNodeData().getPrimaryControlNodeAmount();
        // 复制速度样条的控制节点，作为径向位移样条的控制节点
        SimpleControlNodeData r_vs_t_node =
                ((SimpleControlNodeData) speed_vs_t.getControlNodeData()).duplicate();

        // The copied nodes keep each year x; only the value changes to radialPositionVsYear(x).
        // The radius spline therefore has the speed spline's node count and years. For example, a
        // node at year 10 gets the radius computed for year 10.
        for (int i = 0; i < node_amount; i++) {
            //对于每个控制节点，将其按变量和内部的成员函数，转化为目标值
            double var_year = speed_vs_t.getControlNodeData().getPrimaryNodeByIndex(i).getX();
            double value_r = convert_func.radialPositionVsYear(var_year);
            //将转化目标值存入新建的位移样条中
            //注意，同一节点的x一致
            r_vs_t_node.changePrimaryNodeValue(i, value_r);
        }

        // 用新的控制节点创建 时间-位移 三阶样条
        WrappedDefaultControlNode wrapped_node =
                new WrappedDefaultControlNode(AbstractScalarSplineFunction.SplineType.CUBIC);
        wrapped_node.setControlNodeData(r_vs_t_node);
        CubicSplineFunction result = new CubicSplineFunction(wrapped_node);

        return result;
    }

    /**
     * 获得特定的年轮形态集 WoodRingShapeSet
     * @param h_index 数据盒数据维度的索引
     * @see WoodRingShapeDatabase
     */
    private WoodRingShapeSet getRingShapeSet(int h_index) {
        // Walks the entry set to its h_index-th entry in iteration order. The result stays null
        // when h_index is negative or not below the set size, and prepareAngularShapeText then
        // throws NullPointerException on its first call on it.
        WoodRingShapeSet result = null;

        Set<Map.Entry<SpecDouble, WoodRingShapeSet>> entry_set =
                this.ring_shape_data.getWoodShapeFactorSet();    //获得键值对集合
        int i = 0;
        for (Map.Entry<SpecDouble, WoodRingShapeSet> entry : entry_set) {
            if (i == h_index) {
                result = entry.getValue();
                break;
            }
            i++;
        }

        return result;
    }

    /**
     * 从文本文件读取高度方向权重函数的定义
     */
    private StringBuffer readHBlendFromFile() {
        StringBuffer result = new StringBuffer();

        // The path is built from wood_program_path, so setFileName must run first; a null path is
        // concatenated as the text "null".
        File file = new File(this.wood_program_path + "/pov_macros" + "/h_blend.txt");

        // An IOException, as from a missing file, is thrown on and stops the export. Lines are
        // joined with "\n", not line.separator.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str_current_line;
            while ((str_current_line = br.readLine()) != null)
                result.append(str_current_line).append("\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        return result;
    }

    /**
     * 从文本文件读取半径方向权重函数的定义
     */
    private StringBuffer readRBlendFromFile() {
        StringBuffer result = new StringBuffer();

        // Reads r_blend.txt from the same pov_macros folder as h_blend.txt. Lines are joined with
        // "\n", and an IOException is rethrown as UncheckedIOException.
        File file = new File(this.wood_program_path + "/pov_macros" + "/r_blend.txt");

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            String str_current_line;
            while ((str_current_line = br.readLine()) != null)
                result.append(str_current_line).append("\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        return result;
    }
}
