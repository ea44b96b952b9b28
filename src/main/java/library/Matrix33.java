/*
 * A mutable 3×3 matrix of doubles held in a private row-major array, used with Vector3 for rows,
 * columns, inversion and products. Every static method except print returns a fresh matrix built
 * through the private constructor, which copies nine entries. The instance operators add, sub,
 * mul, div, product and invert overwrite this matrix and return it so calls can chain. Rows and
 * columns move in and out as Vector3 values copied element by element, so neither side keeps a
 * reference to the other's storage. Indices run 0 to 2, and any other index throws
 * ArrayIndexOutOfBoundsException.
 */
package library;

/**
 * 3*3矩阵
 *
 */
public class Matrix33
{
    /**
     * Row-major, read as body[row][column]; it is a separate 3×3 array created by the constructor
     * and owned by this matrix.
     */
    private double[][] body;// 主体数组

    /**
     * Copies only the top-left 3×3 entries of input, so a larger array is accepted and later
     * changes to input do not reach this matrix; a smaller array throws, and so does null.
     */
    private Matrix33(double[][] input)// 直接赋值矩阵
    {
        this.body = new double[3][3];
        this.body[0][0]=input[0][0];
        this.body[0][1]=input[0][1];
        this.body[0][2]=input[0][2];
        this.body[1][0]=input[1][0];
        this.body[1][1]=input[1][1];
        this.body[1][2]=input[1][2];
        this.body[2][0]=input[2][0];
        this.body[2][1]=input[2][1];
        this.body[2][2]=input[2][2];
    }

    /**
     * Each call returns a new matrix, so mutating the result cannot affect later calls.
     */
    public static Matrix33 newZeroMatrix()// 生成零矩阵
    {
        double[][] content =
        {
            {0, 0, 0},
            {0, 0, 0},
            {0, 0, 0}
        };
        Matrix33 result=new Matrix33(content);
        return(result);
    }

    public static Matrix33 newUnitMatrix()// 生成单位矩阵
    {
        double[][] content =
        {
            {1, 0, 0},
            {0, 1, 0},
            {0, 0, 1}
        };
        Matrix33 result=new Matrix33(content);
        return(result);
    }

    /**
     * The new matrix shares no storage with m, so mutating either one leaves the other unchanged.
     */
    public static Matrix33 newByMatrix(Matrix33 m)// 由矩阵生成
    {
        double[][] input=new double[3][3];
        input[0][0]=m.body[0][0];
        input[0][1]=m.body[0][1];
        input[0][2]=m.body[0][2];
        input[1][0]=m.body[1][0];
        input[1][1]=m.body[1][1];
        input[1][2]=m.body[1][2];
        input[2][0]=m.body[2][0];
        input[2][1]=m.body[2][1];
        input[2][2]=m.body[2][2];

        Matrix33 result=new Matrix33(input);
        return( result );
    }

    public static Matrix33 newByArray(double[][] input)// 由二维数组生成
    {
        Matrix33 result=new Matrix33(input);
        return( result );
    }

    /**
     * Each vector becomes one row; for example, v0=(1,2,3) fills body[0] with 1, 2, 3.
     */
    public static Matrix33 newByRowVector(Vector3 v0,Vector3 v1,Vector3 v2)// 由3个行向量生成
    {
        double[][] input_array=new double[3][3];
        input_array[0][0]=v0.getX();
        input_array[0][1]=v0.getY();
        input_array[0][2]=v0.getZ();
        input_array[1][0]=v1.getX();
        input_array[1][1]=v1.getY();
        input_array[1][2]=v1.getZ();
        input_array[2][0]=v2.getX();
        input_array[2][1]=v2.getY();
        input_array[2][2]=v2.getZ();

        Matrix33 result=new Matrix33(input_array);
        return result;
    }

    /**
     * Each vector becomes one column; for example, v0=(1,2,3) sets body[0][0]=1, body[1][0]=2 and
     * body[2][0]=3, which gives the transpose of newByRowVector called with the same arguments.
     */
    public static Matrix33 newByColumnVector(Vector3 v0,Vector3 v1,Vector3 v2)// 由3个列向量生成
    {
        double[][] input_array=new double[3][3];
        input_array[0][0]=v0.getX();
        input_array[0][1]=v1.getX();
        input_array[0][2]=v2.getX();
        input_array[1][0]=v0.getY();
        input_array[1][1]=v1.getY();
        input_array[1][2]=v2.getY();
        input_array[2][0]=v0.getZ();
        input_array[2][1]=v1.getZ();
        input_array[2][2]=v2.getZ();

        Matrix33 result=new Matrix33(input_array);
        return result;
    }

    public Matrix33 duplicate()// 复制出新矩阵
    {
        Matrix33 result=newByMatrix(this);
        return( result );
    }

    public double getElement(int row_ind,int col_ind)// 读取元素
    {
        return( body[row_ind][col_ind] );
    }

    /**
     * Returns a new Vector3, so changing it does not alter this matrix; getColumn behaves the same
     * way.
     */
    public Vector3 getRow(int row_ind)// 取得行向量复制
    {
        Vector3 result=Vector3.newByXYZ(body[row_ind][0],body[row_ind][1],body[row_ind][2]);
        return result;
    }

    public Vector3 getColumn(int col_ind)// 取得列向量复制
    {
        Vector3 result=Vector3.newByXYZ(body[0][col_ind],body[1][col_ind],body[2][col_ind]);
        return result;
    }

    /**
     * Writes into the existing array, so every holder of this matrix sees the change while input
     * stays separate; input follows the same size rules as the constructor.
     */
    public void setByArray(double[][] input)// 直接修改该矩阵
    {
        this.body[0][0]=input[0][0];
        this.body[0][1]=input[0][1];
        this.body[0][2]=input[0][2];
        this.body[1][0]=input[1][0];
        this.body[1][1]=input[1][1];
        this.body[1][2]=input[1][2];
        this.body[2][0]=input[2][0];
        this.body[2][1]=input[2][1];
        this.body[2][2]=input[2][2];
    }

    public void setElement(int row_ind,int col_ind,double input)// 修改元素
    {
        this.body[row_ind][col_ind]=input;
    }

    public void setRowVector(int row_ind,Vector3 v)// 修改行向量
    {
        this.body[row_ind][0]=v.getX();
        this.body[row_ind][1]=v.getY();
        this.body[row_ind][2]=v.getZ();
    }

    public void setColumnVector(int col_ind,Vector3 v)// 修改列向量
    {
        this.body[0][col_ind]=v.getX();
        this.body[1][col_ind]=v.getY();
        this.body[2][col_ind]=v.getZ();
    }

    /**
     * Adds element by element in place; m may be this matrix itself, which doubles every entry,
     * because each entry reads only its own position.
     */
    public Matrix33 add(Matrix33 m)// 本矩阵加上另一个矩阵，结果赋给本矩阵并返回
    {
        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                this.body[i][j]=this.body[i][j]+m.body[i][j];
            }
        }
        return(this);
    }

    public Matrix33 sub(Matrix33 m)// 本矩阵减去另一个矩阵，结果赋给本矩阵并返回
    {
        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                this.body[i][j]=this.body[i][j]-m.body[i][j];
            }
        }
        return(this);
    }

    /**
     * Leaves m unchanged; both static mul overloads give the same result whichever side the factor
     * is written on.
     */
    public static Matrix33 mul(Matrix33 m,double factor)// 矩阵乘数
    {
        double[][] result_array=new double[3][3];

        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                result_array[i][j]=m.body[i][j]*factor;
            }
        }

        return( new Matrix33(result_array) );
    }

    public static Matrix33 mul(double factor,Matrix33 m)// 数乘矩阵
    {
        double[][] result_array=new double[3][3];

        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                result_array[i][j]=m.body[i][j]*factor;
            }
        }

        return( new Matrix33(result_array) );
    }

    /**
     * Scales in place, unlike the static forms, and returns this, so calls such as m.mul(2).add(n)
     * can chain.
     */
    public Matrix33 mul(double factor)// 本矩阵乘数
    {
        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                this.body[i][j]=this.body[i][j]*factor;
            }
        }

        return( this );
    }

    /**
     * Division by zero follows double arithmetic: no exception is thrown, and entries become
     * infinite, or NaN where an entry is 0.
     */
    public static Matrix33 div(Matrix33 m,double factor)// 矩阵除数
    {
        double[][] result_array=new double[3][3];

        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                result_array[i][j]=m.body[i][j]/factor;
            }
        }

        return( new Matrix33(result_array) );
    }

    public Matrix33 div(double factor)// 本矩阵除数
    {
        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                this.body[i][j]=this.body[i][j]/factor;
            }
        }

        return( this );
    }

    /**
     * Computes this × m with this on the left, so entry (i,j) is row i of this dotted with column
     * j of m. Sums go into a scratch array that is copied in only at the end, because each entry
     * still needs the original rows of this; this also lets m be this matrix itself, which yields
     * its square.
     */
    public Matrix33 product(Matrix33 m)// 本矩阵左乘其它矩阵，结果赋给本矩阵并返回
    {
        double[][] result_array=new double[3][3];

        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                result_array[i][j]=0;
                for( int k=0 ; k<3 ; k=k+1 )
                {
                    result_array[i][j]=result_array[i][j]+this.body[i][k]*m.body[k][j];
                }
            }
        }

        this.setByArray( result_array );
        return( this );
    }

    public static Matrix33 product(Matrix33 m1,Matrix33 m2)// 矩阵相乘
    {
        double[][] result_array=new double[3][3];

        for( int i=0 ; i<3 ; i=i+1 )
        {
            for( int j=0 ; j<3 ; j=j+1 )
            {
                result_array[i][j]=0;
                for( int k=0 ; k<3 ; k=k+1 )
                {
                    result_array[i][j]=result_array[i][j]+m1.body[i][k]*m2.body[k][j];
                }
            }
        }

        Matrix33 result=new Matrix33(result_array);
        return( result );
    }

    /**
     * Inverts through cross products: with rows a, b, c and det = a·(b×c), the inverse's columns
     * are (b×c)/det, −(a×c)/det and (a×b)/det. For diag(2,4,5), det is 40 and the columns come out
     * as (0.5,0,0), (0,0.25,0) and (0,0,0.2). All columns are computed from row copies before any
     * is written back, and a zero det yields infinite or NaN entries with no exception.
     */
    public Matrix33 invert()// 本矩阵求逆
    {
        Vector3 vx=this.getRow(0);
        Vector3 vy=this.getRow(1);
        Vector3 vz=this.getRow(2);
        double det=Vector3.dot( vx , Vector3.cross(vy,vz) );
        Vector3 v0=Vector3.cross(vy,vz).div(det);
        Vector3 v1=Vector3.cross(vx,vz).div(-det);
        Vector3 v2=Vector3.cross(vx,vy).div(det);
        this.setColumnVector( 0 , v0 );
        this.setColumnVector( 1 , v1 );
        this.setColumnVector( 2 , v2 );
        return( this );
    }

    /**
     * Uses the same formula as invert() but leaves m unchanged and returns a new matrix; a zero
     * determinant likewise yields infinite or NaN entries.
     */
    public static Matrix33 invert(Matrix33 m)// 矩阵求逆
    {
        Vector3 vx=m.getRow(0);
        Vector3 vy=m.getRow(1);
        Vector3 vz=m.getRow(2);
        double det=Vector3.dot(vx,Vector3.cross(vy,vz));
        Vector3 v0=Vector3.cross(vy,vz).div(det);
        Vector3 v1=Vector3.cross(vx,vz).div(-det);
        Vector3 v2=Vector3.cross(vx,vy).div(det);
        Matrix33 result=newByColumnVector(v0,v1,v2);
        return(result);
    }

    /**
     * Prints a blank line, then one line per row, with braces opening the first row and closing
     * the last; the unit matrix prints as {1.0, 0.0, 0.0 then 0.0, 1.0, 0.0 then 0.0, 0.0, 1.0},
     * and each row before the last ends with a trailing space.
     */
    public static void print(Matrix33 m)// 打印矩阵
    {
        System.out.println();
        System.out.print("{");
        System.out.print(m.body[0][0]);System.out.print(", ");System.out.print(m.body[0][1]);System.out.print(", ");System.out.print(m.body[0][2]);
        System.out.print(" ");System.out.println();
        System.out.print(" ");
        System.out.print(m.body[1][0]);System.out.print(", ");System.out.print(m.body[1][1]);System.out.print(", ");System.out.print(m.body[1][2]);
        System.out.print(" ");System.out.println();
        System.out.print(" ");
        System.out.print(m.body[2][0]);System.out.print(", ");System.out.print(m.body[2][1]);System.out.print(", ");System.out.print(m.body[2][2]);
        System.out.print("}");System.out.println();
    }
}
