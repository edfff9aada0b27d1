/*
 * Abstract serializable node whose toString renders the node by calling appendTo with indent 0 on
 * a fresh StringBuilder.
 */
package app.core2;

import java.io.Serializable;

public abstract class IndentedNode implements Serializable {
    public abstract void adopt(NodeVisitor visitor);

    public abstract void appendTo(StringBuilder out, int indent);

    public abstract void visit(NodeVisitor visitor);

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        appendTo(sb, 0);
        return sb.toString();
    }
}
