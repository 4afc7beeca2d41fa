/*
 * Mutable record pairing an owner object and a MemberHandler with a member's value, label,
 * modifiers, optional flag and type; value starts null.
 */
package app.reflect;

import app.handler.MemberHandler;

public class MemberInfo {
    public Object owner;
    public Object value;
    public String label;
    public int modifiers;
    public boolean optional;
    public Class<?> valueType;
    public MemberHandler handler;

    public MemberInfo(Object owner, MemberHandler handler) {
        this.owner = owner;
        this.value = null;
        this.handler = handler;
    }
}
