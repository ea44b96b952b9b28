/*
 * A mutable 3D vector of doubles with Cartesian and spherical access, arithmetic, projection,
 * rotation and Matrix33 products. Most operations come in pairs: the static form returns a new
 * Vector3 and leaves its arguments unchanged, while the instance form usually overwrites this
 * through setRectCoor and returns this for chaining. Instances come only from the static
 * factories, because the constructor is private. Equality compares distance against a 1e-07
 * tolerance instead of exact components.
 */
package library;

/**
 * 3维向量，提供基于double的矩形坐标和球坐标描述方法。
 *
 */
public class Vector3
{
    /**
     * Cartesian components; getR, getTheta and getPhi derive the spherical values from them on
     * every call.
     */
    private double x;
    private double y;
    private double z;

    /**
     * Each call returns a new vector, so mutating one result cannot affect later calls; the axis
     * factories behave the same way.
     */
    public static Vector3 zero()
    {
        return( new Vector3(0,0,0) );
    }

    public static Vector3 xAxis()
    {
        return( new Vector3(1,0,0) );
    }

    public static Vector3 yAxis()
    {
        return( new Vector3(0,1,0) );
    }

    public static Vector3 zAxis()
    {
        return( new Vector3(0,0,1) );
    }

    private Vector3(double x,double y,double z)
    {
        this.x=x;
        this.y=y;
        this.z=z;
    }

    public static Vector3 newByV(Vector3 v)// 由另一个Vector3生成当前向量
    {
        return( new Vector3(v.x,v.y,v.z) );
    }

    public static Vector3 newByXYZ(double x,double y,double z)// 由矩形描述生成当前向量
    {
        return( new Vector3(x,y,z) );
    }

    /**
     * theta is the polar angle from +z and phi the azimuth from +x toward +y, both in radians; for
     * example, r=2, theta=π/2, phi=π/2 gives about (0,2,0), with tiny rounding from cos(π/2).
     */
    public static Vector3 newBySphr(double r,double theta,double phi)// 由球面描述生成当前向量
    {
        return( new Vector3(r*Math.sin(theta)*Math.cos(phi),r*Math.sin(theta)*Math.sin(phi),r*Math.cos(theta)) );
    }

    public Vector3 duplicate()// 复制出新向量
    {
        return new Vector3(this.x,this.y,this.z);
    }

    public double getX()// 读取向量x分量
    {
        return( this.x );
    }

    public double getY()// 读取向量y分量
    {
        return( this.y );
    }

    public double getZ()// 读取向量z分量
    {
        return( this.z );
    }
    public double getR()// 读取距原点距离
    {
        double result=Math.sqrt(this.x*this.x+this.y*this.y+this.z*this.z);
        return( result );
    }

    /**
     * The result lies in [0, π]; the zero vector gives 0/0 and so NaN.
     */
    public double getTheta()// 读取极角
    {
        double result=Math.acos(this.z/Math.sqrt(this.x*this.x+this.y*this.y+this.z*this.z));
        return( result );
    }

    /**
     * acos covers only [0, π], so a negative y is mapped to 2π minus that angle, giving the range
     * [0, 2π); for example, (0,−1,0) yields acos(0)=π/2 and then 3π/2. When x and y are both zero
     * the division is 0/0 and the result is NaN.
     */
    public double getPhi()// 读取方位角
    {
        double result;
        if( this.y >= 0 )
        {
            result=Math.acos(this.x/Math.sqrt(this.x*this.x+this.y*this.y));
        }
        else
        {
            result=(2*Math.PI)-Math.acos(this.x/Math.sqrt(this.x*this.x+this.y*this.y));
        }
        return( result );
    }

    public void setByV(Vector3 v)// 由另一个Vector3设置当前向量值
    {
        this.setRectCoor( v.x , v.y , v.z );
    }

    public void setRectCoor(double x,double y,double z)// 由矩形描述设置当前向量值
    {
        this.x=x;
        this.y=y;
        this.z=z;
    }

    public static double abs(Vector3 v)// 求向量长度
    {
        return( Math.sqrt(v.x*v.x+v.y*v.y+v.z*v.z) );
    }

    public static Vector3 add(Vector3 v1,Vector3 v2)// 两个向量相加生成新向量并返回
    {
        Vector3 result=new Vector3(v1.x+v2.x,v1.y+v2.y,v1.z+v2.z);
        return( result );
    }

    public Vector3 add(Vector3 v)// 向量自身加上另一个向量，结果仍存于自身并返回
    {
        this.setRectCoor( this.x+v.x , this.y+v.y , this.z+v.z );
        return( this );
    }

    public static Vector3 sub(Vector3 v1,Vector3 v2)// v1减去v2并返回
    {
        Vector3 result=new Vector3(v1.x-v2.x,v1.y-v2.y,v1.z-v2.z);
        return( result );
    }

    public Vector3 sub(Vector3 v)// 向量自身减去其它向量，结果赋给自身并返回
    {
        this.setRectCoor( this.x-v.x , this.y-v.y , this.z-v.z );
        return( this );
    }

    public static Vector3 mul(Vector3 v,double factor)// 向量乘一个数
    {
        Vector3 result=new Vector3(v.x*factor,v.y*factor,v.z*factor);
        return( result );
    }

    public static Vector3 mul(double factor,Vector3 v)// 数乘向量
    {
        Vector3 result=new Vector3(v.x*factor,v.y*factor,v.z*factor);
        return( result );
    }

    public Vector3 mul(double factor)// 自身乘一个数
    {
        this.setRectCoor( this.x*factor , this.y*factor , this.z*factor );
        return( this );
    }

    public static Vector3 div(Vector3 v,double factor)// 向量除以一个数
    {
        Vector3 result=new Vector3(v.x/factor,v.y/factor,v.z/factor);
        return( result );
    }

    public Vector3 div(double factor)// 自身除以一个数
    {
        this.setRectCoor( this.x/factor , this.y/factor , this.z/factor );
        return( this );
    }

    /**
     * Divides a copy, so v keeps its value; a zero-length v yields NaN components because 0/0 is
     * NaN.
     */
    public static Vector3 normalized(Vector3 v)// 返回单位向量
    {
        return( newByV(v).div(Vector3.abs(v)) );
    }

    /**
     * (0,0,0) gives r=0, and so NaN components.
     */
    public static Vector3 newNormalizedByXYZ(double x,double y,double z)// 通过坐标生成单位向量
    {
        double r=Math.sqrt(x*x+y*y+z*z);
        return( new Vector3(x/r,y/r,z/r) );
    }

    /**
     * A zero-length vector turns into NaN components here as well.
     */
    public Vector3 normalize()// 自身归一化（改变自身为单位向量）
    {
        this.div( Vector3.abs(this) );
        return( this );
    }

    public static double dot(Vector3 v1,Vector3 v2)// 向量点积
    {
        return( v1.x*v2.x+v1.y*v2.y+v1.z*v2.z );
    }

    public double dot(Vector3 v)// 自身与另一个向量点积
    {
        return( this.x*v.x+this.y*v.y+this.z*v.z );
    }

    /**
     * Right-handed: cross(xAxis(), yAxis()) equals zAxis().
     */
    public static Vector3 cross(Vector3 v1,Vector3 v2)// 叉积
    {
        return( new Vector3( v1.y*v2.z-v1.z*v2.y , v1.z*v2.x-v1.x*v2.z , v1.x*v2.y-v1.y*v2.x ) );
    }

    /**
     * All three new components are computed from the old ones before setRectCoor writes any of
     * them, so this becomes this × v; passing this itself yields zero.
     */
    public Vector3 cross(Vector3 v)// 自身与另一个向量叉积，结果赋给自身并返回
    {
        this.setRectCoor( this.y*v.z-this.z*v.y , this.z*v.x-this.x*v.z , this.x*v.y-this.y*v.x );
        return( this );
    }

    /**
     * Applies the Rodrigues rotation matrix for the normalized axis, one column at a time: each
     * v_component is a column, scaled by the matching component of v and summed. Looking down the
     * axis toward the origin, the turn is counterclockwise; for v=(1,0,0), axis=(0,0,1) and angle
     * π/2, cos is 0 and sin is 1, so the first column and the result are (0,1,0). A zero axis
     * yields NaN throughout.
     */
    public static Vector3 axisRotate(Vector3 v,Vector3 rotate_axis,double rotate_theta)// 绕轴旋转
    {
        Vector3 axis=normalized(rotate_axis);
        double sint=Math.sin(rotate_theta);
        double cost=Math.cos(rotate_theta);
        Vector3 v_component=new Vector3( cost+(1-cost)*Math.pow(axis.x,2) , axis.y*axis.x*(1-cost)+axis.z*sint , axis.x*axis.z*(1-cost)-axis.y*sint );
        Vector3 result=Vector3.mul( v_component , v.x );
        v_component.setRectCoor( axis.x*axis.y*(1-cost)-axis.z*sint , cost+(1-cost)*Math.pow(axis.y,2) , axis.z*axis.y*(1-cost)+axis.x*sint );
        result=result.add( Vector3.mul( v_component , v.y ) );
        v_component.setRectCoor( axis.x*axis.z*(1-cost)+axis.y*sint , axis.y*axis.z*(1-cost)-axis.x*sint , cost+(1-cost)*Math.pow(axis.z,2) );
        result=result.add( Vector3.mul( v_component , v.z ) );
        return( result );
    }

    /**
     * Builds the same matrix as the static form and only reads this; v_component is reused for
     * every column because setRectCoor resets it before each scaling.
     */
    public Vector3 axisRotate(Vector3 rotate_axis,double rotate_theta)// 自身绕轴旋转，结果作为新向量返回
    {
        Vector3 result=new Vector3(0,0,0);
        Vector3 axis=normalized(rotate_axis);
        double sint=Math.sin(rotate_theta);
        double cost=Math.cos(rotate_theta);
        Vector3 v_component=new Vector3( cost+(1-cost)*Math.pow(axis.x,2) , axis.y*axis.x*(1-cost)+axis.z*sint , axis.x*axis.z*(1-cost)-axis.y*sint );
        v_component.mul(this.x);
        result.setByV(v_component);
        v_component.setRectCoor( axis.x*axis.y*(1-cost)-axis.z*sint , cost+(1-cost)*Math.pow(axis.y,2) , axis.z*axis.y*(1-cost)+axis.x*sint );
        v_component.mul(this.y);
        result=result.add(v_component);
        v_component.setRectCoor( axis.x*axis.z*(1-cost)+axis.y*sint , axis.y*axis.z*(1-cost)-axis.x*sint , cost+(1-cost)*Math.pow(axis.z,2) );
        v_component.mul(this.z);
        result=result.add(v_component);
        return( result );
    }

    /**
     * projection_norm is normalized in place, so the caller's vector becomes unit length. When
     * this already points along the normal, meaning dot equals length within 1e-07, this becomes
     * the zero vector.
     */
    public Vector3 projectionToPlane(Vector3 projection_norm)// 向量自身向过原点的平面投影，结果赋给自身并返回
    {
        Vector3 norm=projection_norm.normalize();
        if( Math.abs( Vector3.dot(this,norm) - Vector3.abs(this) ) < 1e-07 )// 向量与平面法向平行的情况
        {
            this.setRectCoor(0, 0, 0);
            return this;
        }

        // this.cross overwrites this, so temp is this itself, now holding v×n; cross(n, v×n) then
        // equals v − (v·n)n for a unit n, which is the in-plane part. A vector pointing opposite
        // the normal passes the check above but still ends as zero, because v×n is zero.
        Vector3 temp=this.cross( norm );
        this.setByV(cross(norm,temp));
        return this;
    }

    /**
     * Works on a normalized copy, so, unlike the instance form, the caller's normal keeps its
     * length; norm.cross may overwrite norm because norm is that local copy, and n×(v×n) gives the
     * in-plane part.
     */
    public static Vector3 projectionToPlane(Vector3 input,Vector3 projection_norm)// 向量input向过原点的平面投影，结果作为新向量返回
    {
        Vector3 norm=normalized(projection_norm);
        if( Math.abs( Vector3.dot(input,norm)-Vector3.abs(input) ) < 1e-07 )// 向量与平面法向平行的情况
        {
            return Vector3.zero();
        }

        Vector3 temp=cross(input,norm);
        Vector3 result=norm.cross( temp );
        return( result );
    }

    /**
     * Computes m × this, treating this as a column vector; the new components are held in locals
     * first because every row needs the old x, y and z.
     */
    public Vector3 productMatrix33(Matrix33 m)// 本向量左乘3阶方阵
    {
        double new_x=0;
        double new_y=0;
        double new_z=0;
        new_x=m.getElement( 0 , 0 )*this.x+m.getElement( 0 , 1 )*this.y+m.getElement( 0 , 2 )*this.z;
        new_y=m.getElement( 1 , 0 )*this.x+m.getElement( 1 , 1 )*this.y+m.getElement( 1 , 2 )*this.z;
        new_z=m.getElement( 2 , 0 )*this.x+m.getElement( 2 , 1 )*this.y+m.getElement( 2 , 2 )*this.z;
        this.setRectCoor( new_x , new_y , new_z );
        return( this );
    }

    /**
     * Builds m × v as x·column0 + y·column1 + z·column2; getColumn returns copies, so scaling them
     * in place leaves m unchanged.
     */
    public static Vector3 productMatrix33(Matrix33 m,Vector3 v)// 向量左乘3阶方阵
    {
        Vector3 result=new Vector3(0,0,0);
        result.add(m.getColumn(0).mul(v.x));
        result.add(m.getColumn(1).mul(v.y));
        result.add(m.getColumn(2).mul(v.z));
        return( result );
    }

    /**
     * Subtracts from a copy because sub overwrites its receiver, so u and v keep their values.
     */
    public static double distance(Vector3 u,Vector3 v)// 求向量表示的点之间的距离
    {
        Vector3 u_=newByV(u);
        return( Vector3.abs(u_.sub(v)) );
    }

    public double distance(Vector3 v)// 求自身向量表示的点到v向量表示的点之间的距离
    {
        Vector3 u=newByV(this);
        return( Vector3.abs(u.sub(v)) );
    }

    /**
     * Turns the angle α between the directions into 2π(1 − cos α), the solid angle of a cone with
     * half-angle α, and compares strictly: the same direction gives 0, perpendicular directions 2π
     * and opposite ones 4π. A zero-length direction gives NaN, and the test then returns false.
     */
    public static boolean isInSteradian(Vector3 direct1,Vector3 direct2,double steradian)// 判断两个向量夹角小于某个球面度
    {
        double steradian_between_vectors=2*Math.PI*(1-(Vector3.dot(direct1,direct2)/Vector3.abs(direct1)/Vector3.abs(direct2)));
        return steradian_between_vectors<steradian;
    }

    /**
     * Works on a copy of u, so u and v keep their values.
     */
    public static Vector3 midPoint(Vector3 u,Vector3 v)// 获得中点
    {
        Vector3 result=Vector3.newByV(u);
        result.add(v).div(2);
        return( result );
    }

    /**
     * Overwrites this with the midpoint and returns it.
     */
    public Vector3 midPoint(Vector3 v)// 自身向量表示的点和v向量表示的点之间的中点
    {
        return( this.add(v).div(2) );
    }

    /**
     * Returns (1 − t)u + t·v: t=0 gives u, t=1 gives v, and t outside [0,1] extrapolates; for
     * example, u=(0,0,0), v=(2,0,0) and t=0.25 give (0.5,0,0).
     */
    public static Vector3 proportionPoint(Vector3 u,Vector3 v,double t)// 获得比例点
    {
        Vector3 result=Vector3.newByV(u);
        result.mul(1-t).add(Vector3.mul(v,t));
        return( result );
    }

    /**
     * Taking theta as the acos of a value uniform in [−1, 1) makes cos theta uniform, which
     * spreads points evenly over the sphere instead of bunching them at the poles.
     */
    public static Vector3 newNormalizedRandom()// 生成1.0长度的随机向量
    {
        Vector3 result=newBySphr(1,Math.acos(2.0*Math.random()-1.0),2*Math.PI*Math.random());
        return( result );
    }

    /**
     * True when the two points lie within 1e-07 of each other, so a can equal b and b can equal c
     * while a differs from c. This overload is chosen at compile time only when the argument's
     * static type is Vector3.
     */
    public boolean equals( Vector3 v )// 判断相等
    {
        return( 1e-07>=distance( this , v ) );
    }

    /**
     * Reached through Object, as collections call it; null or a non-Vector3 argument returns false
     * before any distance is computed.
     */
    @Override public boolean equals( Object v )// 判断相等
    {
        if( v == null )
        {
            return( false );
        }
        if( v instanceof Vector3 == false )
        {
            return( false );
        }
        return( 1e-07>=distance( this , (Vector3)v ) );
    }

    /**
     * Prints, for example, <1.0, 2.0, 3.0> with no line break, so callers end the line themselves.
     */
    public static void print(Vector3 v)// 打印向量
    {
        System.out.print("<");
        System.out.print(v.x);
        System.out.print(", ");
        System.out.print(v.y);
        System.out.print(", ");
        System.out.print(v.z);
        System.out.print(">");
    }
}
