/*
 * Merges several unrelated roles into one class, with the int field i recording which constructor
 * built the instance and the three Object slots j, k and l holding that role's values. One role
 * describes a navigation deep-link request (uri, action, mime type) and prints it from toString.
 * Another is a linked stack of classes. A third writes objects to a stream through per-class
 * encoders. A fourth is a completion callback that clears a pending entry. Methods cast the slots
 * to their own role's types, so each must be called on an instance built by the matching
 * constructor.
 */
package androidx.navigation;

import android.content.Intent;
import android.net.Uri;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import de.beltavan.henkel.gastronomy.view.RangeView;
import de.beltavan.henkel.gastronomy.view.RestaurantButtonsView;

import j$.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

public class p_2 implements j3.c_2 {

	public final Object j;
	public final Object k;
	public Object l;
	// Selects which of the merged roles this instance plays.
	public int i;

	/**
	 * Copies the intent's data URI, action and MIME type into the deep-link role.
	 */
	public p_2(Intent intent)
	{
		this(intent.getData(), intent.getAction(), intent.getType());
	}

	public void a(final Object obj, final OutputStream os) throws IOException {
		// The encoding context gets both maps and the encoder in l.
		h3.n_2 context = new h3.n_2(os, (Map) this.j, (Map) this.k, (x4.e_2) this.l);
		// A null object writes nothing and raises no error.
		if (obj != null) {
			// Lookup is by exact runtime class, so a subclass with no entry of its own fails with
			// the exception below.
			final x4.b_2 encoder = (x4.e_2) ((Map) this.j).get(obj.getClass());
			if (encoder != null) {
				encoder.a(obj, context);
				return;
			}
			throw new x4.c_2("No encoder for " + String.valueOf(obj.getClass()));
		}
	}

	@Override
	public void b(j3.h_2 task) {
		final x2.c_2 owner = (x2.c_2) this.j;
		final String key = (String) this.k;
		final ScheduledFuture future = (ScheduledFuture) this.l;
		// Drop the pending entry, then cancel its scheduled future.
		synchronized (owner.a) {
			owner.a.remove(key);
		}
		// Passing false lets a task that is already running finish instead of interrupting it.
		future.cancel(false);
	}

	@Override
	public String toString() {
		switch (i)
		{
			case 1:
				{
					final StringBuilder sb = new StringBuilder();
					sb.append("[ClassStack (self-refs: ");
					final ArrayList selfRefs = (ArrayList) this.l;
					sb.append((selfRefs == null) ? "0" : String.valueOf(selfRefs.size()));
					sb.append(')');
					// Walks from this entry through its parents, so a String entry topped by an
					// Integer entry prints "[ClassStack (self-refs: 0) java.lang.Integer
					// java.lang.String]"; l stays null for these constructors, hence 0.
					for (p_2 op = this; op != null; op = (p_2) op.j) {
						sb.append(' ');
						sb.append(((Class)op.k).getName());
					}
					sb.append(']');
					return sb.toString();
				}
			case 0:
				{
					final StringBuilder sb = new StringBuilder();
					sb.append("NavDeepLinkRequest");
					sb.append("{");
					// Only non-null parts are printed, so with only action "VIEW" set the result
					// is "NavDeepLinkRequest{ action=VIEW }".
					if (((Uri) this.j) != null) {
						sb.append(" uri=");
						sb.append(String.valueOf(((Uri) this.j)));
					}
					if (((String) this.k) != null) {
						sb.append(" action=");
						sb.append(((String) this.k));
					}
					if (((String) this.l) != null) {
						sb.append(" mimetype=");
						sb.append(((String) this.l));
					}
					sb.append(" }");
					final String string = sb.toString();
					l6.j_2.c(string, "sb.toString()");
					return string;
				}
		}
		// Roles other than the deep-link request and the class stack use the default Object text.
		return super.toString();
	}

	public p_2(Uri a, String b, String c)
	{
		i = 0;
		j = a;
		k = b;
		l = c;
	}

	public p_2(x2.c_2 a, String b, ScheduledFuture c)
	{
		i = 2;
		j = a;
		k = b;
		l = c;
	}

	public p_2(Map a, Map b, x4.e_2 c)
	{
		i = 3;
		j = a;
		k = b;
		l = c;
	}

	public p_2(Class a)
	{
		i = 1;
		j = null;
		k = a;
	}

	public p_2(z6.i_2 a, List b, p_2 c)
	{
		i = 7;
		l6.j_2.d(b, "arguments");
		j = a;
		k = b;
		l = c;
	}

	/**
	 * Pushes holder onto the stack whose top entry is parent.
	 */
	public p_2(p_2 parent, Class holder)
	{
		i = 1;
		j = parent;
		k = holder;
	}

	public p_2(RangeView rv, LinearLayout ll, HorizontalScrollView hsv)
	{
		i = 4;
		j = rv;
		k = ll;
		l = hsv;
	}

	public p_2(RestaurantButtonsView rb, LinearLayout ll, HorizontalScrollView hsv)
	{
		i = 5;
		j = rb;
		k = ll;
		l = hsv;
	}

	public p_2(q7.d_2 a, e7.e_2 DI)
	{
		i = 8;
		k = a;
		l = DI;
		j = new ConcurrentHashMap<>();
	}
}
