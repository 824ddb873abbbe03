/*
 * Binds views and listeners to an object by reflection. bind sets fields first, then methods, and
 * uses findViewById on the given root view. Fields marked BindView or BindViews receive views.
 * Methods marked OnClick, OnLongClick, OnTouch or OnCheckedChanged become listeners on the views
 * with those ids. Each listener reaches its method through invokeMethod, which trims the
 * listener's arguments to the method's parameter count, so a handler may declare fewer parameters
 * than the listener supplies.
 */
package com.fendenix.yaohs.tools.bind_tool;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.apkfuns.logutils.LogUtils;
import com.fendenix.yaohs.main.page_min.demand.fragment.DemandClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ButterKnife {

	private static void invokeMethod(Object o, Method m, Object... args) {
		try {
			m.setAccessible(true);
			// Arguments match by position. For a touch handler declared with only a View
			// parameter, the args (v, e) are cut to (v). With fewer args than parameters, all args
			// are passed as they are, and the resulting reflection error is logged.
			int allNum = m.getParameterTypes().length;
			if (allNum == 0) {
				m.invoke(o);
			} else if (args != null && args.length >= allNum) {
				Object[] newArgs = new Object[allNum];
				System.arraycopy(args, 0, newArgs, 0, allNum);
				m.invoke(o, newArgs);
			} else {
				m.invoke(o, args);
			}
		} catch (Exception e) {
			// Exceptions thrown by the handler itself also end here, wrapped by reflection, and
			// are logged rather than rethrown.
			LogUtils.e(e);
		}
	}

	public static void bind(Activity activity) {
		// The window's decor view is used as the root, so ids anywhere in the activity's window
		// can be found.
		bind(activity, activity.getWindow().getDecorView());
	}

	public static void bind(Dialog dialog) {
		try {
			bind(dialog, dialog.getWindow().getDecorView());
		} catch (Exception e) {
			LogUtils.e(e);
		}
	}

	public static void bind(Object object, View view) {
		bindFields(object, view);
		bindMethods(object, view);
	}

	// ========================= bindFields =========================


	private static void bindField(Object object, View view, Field f, int bindId) {
		try {
			f.setAccessible(true);
			// An id not found under the view sets the field to null. A type mismatch is swallowed
			// without any log.
			f.set(object, view.findViewById(bindId));
		} catch (Exception e) {
		}
	}

	private static void bindFieldList(Object object, View view, Field f, int[] ids) {
		try {
			// Holds one entry per id, in annotation order, including null for any id that is not
			// found.
			List<View> list = new ArrayList<>();
			for (int id : ids) {
				list.add(view.findViewById(id));
			}
			f.setAccessible(true);
			f.set(object, list);
		} catch (Exception e) {
		}
	}

	private static void bindFields(Object object, View view) {
		// getDeclaredFields covers only this class, so annotated fields in superclasses are left
		// unbound. A field carrying both annotations is set twice, and the list is set last.
		for (Field f : object.getClass().getDeclaredFields()) {
			BindView bl = f.getAnnotation(BindView.class);
			if (bl != null) {
				bindField(object, view, f, bl.value());
			}
			BindViews br = f.getAnnotation(BindViews.class);
			if (br != null) {
				bindFieldList(object, view, f, br.value());
			}
		}
	}

	// ========================= bindMethods =========================

	private static boolean lambdaLongClick(Object object, Method m, View v) {
		invokeMethod(object, m, v);
		// Returning true consumes the long click, so no ordinary click follows it.
		return true;
	}

	private static boolean lambdaTouch(Object object, Method m, View v, MotionEvent e) {
		invokeMethod(object, m, v, e);
		// Returning true consumes every touch event, so the view's own touch handling does not
		// run.
		return true;
	}

	private static void lambdaClick(Object object, Method m, View v) {
		invokeMethod(object, m, v);
	}

	private static void lambdaCheckedChange(Object object, Method m, CompoundButton v, boolean checked) {
		invokeMethod(object, m, v, checked);
	}

	private static void setLongClick(Object object, View view, Method m, int[] ids) {
		for (int id : ids) {
			View btn = view.findViewById(id);
			if (btn != null) {
				btn.setOnLongClickListener(v -> lambdaLongClick(object, m, v));
			}
		}
	}

	private static void setTouch(Object object, View view, Method m, int[] ids) {
		for (int id : ids) {
			View btn = view.findViewById(id);
			if (btn != null) {
				btn.setOnTouchListener((v, e) -> lambdaTouch(object, m, v, e));
			}
		}
	}

	private static void setClick(Object object, View view, Method m, int[] ids) {
		for (int id : ids) {
			View btn = view.findViewById(id);
			if (btn != null) {
				// Unlike the other kinds, clicks are routed through a DemandClickListener built
				// from the object and the method.
				DemandClickListener clickListener = new DemandClickListener(object, 10, m);
				btn.setOnClickListener(clickListener);
			}
		}
	}

	private static void setCheckedChange(Object object, View view, Method m, int[] ids) {
		for (int id : ids) {
			View btn = view.findViewById(id);
			// Ids whose view is missing, or is not a CompoundButton, are skipped without notice.
			if (btn instanceof CompoundButton) {
				((CompoundButton) btn).setOnCheckedChangeListener((v, checked) -> lambdaCheckedChange(object, m, v, checked));
			}
		}
	}

	private static void bindMethods(Object object, View view) {
		// One method may carry several of these annotations, and each one attaches its own
		// listener.
		for (Method m : object.getClass().getDeclaredMethods()) {
			OnClick click = m.getAnnotation(OnClick.class);
			if (click != null) {
				setClick(object, view, m, click.value());
			}
			OnLongClick longClick = m.getAnnotation(OnLongClick.class);
			if (longClick != null) {
				setLongClick(object, view, m, longClick.value());
			}
			OnTouch touch = m.getAnnotation(OnTouch.class);
			if (touch != null) {
				setTouch(object, view, m, touch.value());
			}
			OnCheckedChanged changed = m.getAnnotation(OnCheckedChanged.class);
			if (changed != null) {
				setCheckedChange(object, view, m, changed.value());
			}
		}
	}

	// ========================= Dispatch =========================

	public static boolean dispatchLongClick(Object object, Method m, View v) {
		// These public entry points run the same invocation path as the listeners that bind
		// attaches.
		return lambdaLongClick(object, m, v);
	}

	public static boolean dispatchTouch(Object object, Method m, View v, MotionEvent e) {
		return lambdaTouch(object, m, v, e);
	}

	public static void dispatchClick(Object object, Method m, View v) {
		lambdaClick(object, m, v);
	}

	public static void dispatchCheckedChange(Object object, Method m, CompoundButton v, boolean checked) {
		lambdaCheckedChange(object, m, v, checked);
	}

}
