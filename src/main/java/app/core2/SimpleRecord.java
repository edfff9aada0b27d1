/*
 * Serializable record with three tagged fields: flag at tag 0, name at tag 1 and data at tag 2.
 * adopt writes data only when it is non-null, and visit reads flag and name as required fields and
 * data as optional.
 */
package app.core2;

public final class SimpleRecord extends IndentedNode implements Cloneable
{
    public byte flag;
    public String name;
    public byte[] data;
    public static byte[] defaultData;

    public SimpleRecord() {}

    public SimpleRecord(final byte flag, final String name, final byte[] data)
    {
        this.flag = flag;
        this.name = name;
        this.data = data;
        return;
    }

    @Override
    public final void adopt(final NodeVisitor stream)
    {
        stream.writeByte(this.flag, 0);
        stream.writeString(this.name, 1);
        if (this.data != null)
        {
            stream.writeBytes(this.data, 2);
        }
    }

    @Override
    public final void appendTo(final StringBuilder sb, final int indent)
    {
    }

    @Override
    public final void visit(final NodeVisitor stream)
    {
        // Reads in tag order 0, 1, 2. The current flag is passed as the fallback value for tag 0.
        this.flag = stream.readByte(this.flag, 0, true);
        this.name = stream.readString(1, true);
        if (SimpleRecord.defaultData == null)
        {
            SimpleRecord.defaultData = new byte[1];
            SimpleRecord.defaultData[0] = 0;
        }
        this.data = stream.readBytes(2, false);
    }
}
