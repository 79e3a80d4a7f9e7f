package com.luck.easyrecyclerview;

public final class R {
	public static final class attr {
		/**  RecyclerView layout manager.
              */
		public static final int layoutManager=0x7f010140;
		/**  Sets the number of spans for GridLayoutManager 
         */
		public static final int spanCount=0x7f010141;
		/**  Surface reverse the contents of the layout. 
         */
		public static final int reverseLayout=0x7f010142;
		/**  Set whether to open StackFromEnd
         */
		public static final int stackFromEnd=0x7f010143;
		/** <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int contentViewId=0x7f010160;
		/** <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int leftViewId=0x7f01015e;
		/** <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int rightViewId=0x7f01015f;
		/** <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         */
		public static final int layout_empty=0x7f0101a7;
		/** <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         */
		public static final int layout_error=0x7f0101a9;
		/** <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         */
		public static final int layout_progress=0x7f0101a8;
		/** <p>Must be a boolean value, either "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerClipToPadding=0x7f0101aa;
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerPadding=0x7f0101ab;
		/** <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
         */
		public static final int scrollbarStyle=0x7f0101b0;
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerPaddingBottom=0x7f0101ad;
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerPaddingLeft=0x7f0101ae;
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerPaddingRight=0x7f0101af;
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int recyclerPaddingTop=0x7f0101ac;
	}
	public static final class color {
		public static final int white=0x7f0e0092;
	}
	public static final class dimen {
		/** <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
         */
		public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f0a00e6;
	}
	public static final class id {
		public static final int empty=0x7f0f0116;
		public static final int error=0x7f0f0118;
		public static final int insideInset=0x7f0f0051;
		public static final int insideOverlay=0x7f0f0052;
		public static final int item_touch_helper_previous_elevation=0x7f0f0007;
		public static final int outsideInset=0x7f0f0053;
		public static final int outsideOverlay=0x7f0f0054;
		public static final int progress=0x7f0f0117;
		public static final int ptr_layout=0x7f0f0115;
		public static final int swipe_content=0x7f0f018c;
		public static final int swipe_left=0x7f0f018d;
		public static final int swipe_right=0x7f0f018e;
	}
	public static final class layout {
		public static final int layout_progress_recyclerview=0x7f04005e;
		public static final int yanzhenjie_item_default=0x7f040099;
	}
	public static final class string {
		public static final int app_name=0x7f090049;
	}
	public static final class styleable {
		/** Attributes that can be used with a RecyclerView.
Includes the following attributes:
<p>
These include:
<p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Attribute</th><th>Description</th></tr>
<tr><td><code>{@link #RecyclerView_android_orientation com.luck.easyrecyclerview:orientation}</code></td><td> </td></tr>
<tr><td><code>{@link #RecyclerView_layoutManager com.luck.easyrecyclerview:layoutManager}</code></td><td> RecyclerView layout manager.
              </td></tr>
<tr><td><code>{@link #RecyclerView_reverseLayout com.luck.easyrecyclerview:reverseLayout}</code></td><td> Surface reverse the contents of the layout. </td></tr>
<tr><td><code>{@link #RecyclerView_spanCount com.luck.easyrecyclerview:spanCount}</code></td><td> Sets the number of spans for GridLayoutManager </td></tr>
<tr><td><code>{@link #RecyclerView_stackFromEnd com.luck.easyrecyclerview:stackFromEnd}</code></td><td> Set whether to open StackFromEnd </td></tr>
</table>
@see #RecyclerView_android_orientation
@see #RecyclerView_layoutManager
@see #RecyclerView_reverseLayout
@see #RecyclerView_spanCount
@see #RecyclerView_stackFromEnd
    	 */
		public static final int[] RecyclerView={
			0x010100c4, 0x010100f1, 0x7f010140, 0x7f010141,
			0x7f010142, 0x7f010143
		};
		/**
    	  <p>This symbol is the offset where the {@link android.R.attr#orientation}
    	  attribute's value can be found in the {@link #RecyclerView} array.


    	  <p>May be an integer value, such as "<code>100</code>".
    	  <p>This may also be a reference to a resource (in the form
    	  "<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
    	  theme attribute (in the form
    	  "<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
    	  containing a value of this type.
    	  This may be an enumerated value, where the relevant value can be
    	  found in the values below. Enumeration values include:
    	  <ul>
   		  <li><code>horizontal</code></li>
          <li><code>vertical</code></li>
          </ul>
    	  @attr name android:orientation
    	  @see #RecyclerView
    	*/
		public static final int RecyclerView_android_orientation=0;
		/**
                 RecyclerView layout manager.
              <p>May be a fully qualified class name, such as "<code><i>package</i>.<i>class</i></code>"
or a short version starting from the dot like "<code>.<i>class</i></code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:layoutManager
    	 */
		public static final int RecyclerView_layoutManager=2;
		/**
                Surface reverse the contents of the layout. 
              <p>Must be a boolean value, either "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:reverseLayout
    	 */
		public static final int RecyclerView_reverseLayout=4;
		/**
                Sets the number of spans for GridLayoutManager 
              <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:spanCount
    	 */
		public static final int RecyclerView_spanCount=3;
		/**
                Set whether to open StackFromEnd
              <p>Must be a boolean value, either "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:stackFromEnd
    	 */
		public static final int RecyclerView_stackFromEnd=5;
		/** Attributes that can be used with a SwipeMenuLayout.
Includes the following attributes:
<p>
These include:
<p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Attribute</th><th>Description</th></tr>
<tr><td><code>{@link #SwipeMenuLayout_contentViewId com.luck.easyrecyclerview:contentViewId}</code></td><td> </td></tr>
<tr><td><code>{@link #SwipeMenuLayout_leftViewId com.luck.easyrecyclerview:leftViewId}</code></td><td> </td></tr>
<tr><td><code>{@link #SwipeMenuLayout_rightViewId com.luck.easyrecyclerview:rightViewId}</code></td><td> </td></tr>
</table>
@see #SwipeMenuLayout_contentViewId
@see #SwipeMenuLayout_leftViewId
@see #SwipeMenuLayout_rightViewId
    	 */
		public static final int[] SwipeMenuLayout={
			0x7f01015e, 0x7f01015f, 0x7f010160
		};
		/**
                 int
              <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:contentViewId
    	 */
		public static final int SwipeMenuLayout_contentViewId=2;
		/**
                 int
              <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:leftViewId
    	 */
		public static final int SwipeMenuLayout_leftViewId=0;
		/**
                 int
              <p>Must be an integer value, such as "<code>100</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:rightViewId
    	 */
		public static final int SwipeMenuLayout_rightViewId=1;
		/** Attributes that can be used with a superrecyclerview.
Includes the following attributes:
<p>
These include:
<p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Attribute</th><th>Description</th></tr>
<tr><td><code>{@link #superrecyclerview_layout_empty com.luck.easyrecyclerview:layout_empty}</code></td><td> layout_empty </td></tr>
<tr><td><code>{@link #superrecyclerview_layout_error com.luck.easyrecyclerview:layout_error}</code></td><td> layout_error </td></tr>
<tr><td><code>{@link #superrecyclerview_layout_progress com.luck.easyrecyclerview:layout_progress}</code></td><td> layout_progress </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerClipToPadding com.luck.easyrecyclerview:recyclerClipToPadding}</code></td><td> recyclerClipToPadding </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerPadding com.luck.easyrecyclerview:recyclerPadding}</code></td><td> recyclerPadding </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerPaddingBottom com.luck.easyrecyclerview:recyclerPaddingBottom}</code></td><td> recyclerPaddingBottom </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerPaddingLeft com.luck.easyrecyclerview:recyclerPaddingLeft}</code></td><td> recyclerPaddingLeft </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerPaddingRight com.luck.easyrecyclerview:recyclerPaddingRight}</code></td><td> recyclerPaddingRight </td></tr>
<tr><td><code>{@link #superrecyclerview_recyclerPaddingTop com.luck.easyrecyclerview:recyclerPaddingTop}</code></td><td> recyclerPaddingTop </td></tr>
<tr><td><code>{@link #superrecyclerview_scrollbarStyle com.luck.easyrecyclerview:scrollbarStyle}</code></td><td> scrollbarStyle </td></tr>
</table>
@see #superrecyclerview_layout_empty
@see #superrecyclerview_layout_error
@see #superrecyclerview_layout_progress
@see #superrecyclerview_recyclerClipToPadding
@see #superrecyclerview_recyclerPadding
@see #superrecyclerview_recyclerPaddingBottom
@see #superrecyclerview_recyclerPaddingLeft
@see #superrecyclerview_recyclerPaddingRight
@see #superrecyclerview_recyclerPaddingTop
@see #superrecyclerview_scrollbarStyle
    	 */
		public static final int[] superrecyclerview={
			0x7f0101a7, 0x7f0101a8, 0x7f0101a9, 0x7f0101aa,
			0x7f0101ab, 0x7f0101ac, 0x7f0101ad, 0x7f0101ae,
			0x7f0101af, 0x7f0101b0
		};
		/**
                 layout_empty
              <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
    	  @attr name com.luck.easyrecyclerview:layout_empty
    	 */
		public static final int superrecyclerview_layout_empty=0;
		/**
                 layout_error
              <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
    	  @attr name com.luck.easyrecyclerview:layout_error
    	 */
		public static final int superrecyclerview_layout_error=2;
		/**
                 layout_progress
              <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
    	  @attr name com.luck.easyrecyclerview:layout_progress
    	 */
		public static final int superrecyclerview_layout_progress=1;
		/**
                 recyclerClipToPadding
              <p>Must be a boolean value, either "<code>true</code>" or
"<code>false</code>".
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerClipToPadding
    	 */
		public static final int superrecyclerview_recyclerClipToPadding=3;
		/**
                 recyclerPadding
              <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerPadding
    	 */
		public static final int superrecyclerview_recyclerPadding=4;
		/**
                 recyclerPaddingBottom
              <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerPaddingBottom
    	 */
		public static final int superrecyclerview_recyclerPaddingBottom=6;
		/**
                 recyclerPaddingLeft
              <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerPaddingLeft
    	 */
		public static final int superrecyclerview_recyclerPaddingLeft=7;
		/**
                 recyclerPaddingRight
              <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerPaddingRight
    	 */
		public static final int superrecyclerview_recyclerPaddingRight=8;
		/**
                 recyclerPaddingTop
              <p>Must be a dimension value, which is a floating point number
appended with a unit such as "<code>14.5sp</code>".
Available units are: px (pixels), dp (density-independent pixels),
sp (scaled pixels based on preferred font size), in (inches), mm
(millimeters). Note that due to the
difference between the density-independent pixel and the scaled pixel,
the dp and sp units might have different values, depending on the
user's settings.
<p>This may also be a reference to a resource (in the form
"<code>@[<i>package</i>:]<i>type</i>:<i>name</i></code>") or
theme attribute (in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>")
containing a value of this type.
    	  @attr name com.luck.easyrecyclerview:recyclerPaddingTop
    	 */
		public static final int superrecyclerview_recyclerPaddingTop=5;
		/**
                 scrollbarStyle
              <p>Must be a reference to another
         resource, in the form "<code>@[+][<i>package</i>:]<i>type</i>:<i>name</i></code>"
or to a theme attribute in the form
"<code>?[<i>package</i>:][<i>type</i>:]<i>name</i></code>".
    	  @attr name com.luck.easyrecyclerview:scrollbarStyle
    	 */
		public static final int superrecyclerview_scrollbarStyle=9;
	};
}
