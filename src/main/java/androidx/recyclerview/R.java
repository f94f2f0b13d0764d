package androidx.recyclerview;

/**
 * The public identifiers used by the RecyclerView library.
 */
public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        /**
         * Whether fast scrolling is enabled.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollEnabled
         */
        public static final int fastScrollEnabled = 2130903507;

        /**
         * Drawable used for the horizontal fast scroll thumb.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollHorizontalThumbDrawable
         */
        public static final int fastScrollHorizontalThumbDrawable = 2130903508;

        /**
         * Drawable used for the horizontal fast scroll track.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollHorizontalTrackDrawable
         */
        public static final int fastScrollHorizontalTrackDrawable = 2130903509;

        /**
         * Drawable used for the vertical fast scroll thumb.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollVerticalThumbDrawable
         */
        public static final int fastScrollVerticalThumbDrawable = 2130903510;

        /**
         * Drawable used for the vertical fast scroll track.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_fastScrollVerticalTrackDrawable
         */
        public static final int fastScrollVerticalTrackDrawable = 2130903511;

        /**
         * Name of the layout manager to use for the RecyclerView.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_layoutManager
         */
        public static final int layoutManager = 2130903662;

        /**
         * Whether the layout is laid out in reverse order.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_reverseLayout
         */
        public static final int reverseLayout = 2130903965;

        /**
         * Default style attribute for a RecyclerView.
         */
        public static final int recyclerViewStyle;

        /**
         * Number of columns to use in a grid layout.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_spanCount
         */
        public static final int spanCount = 2130904022;

        /**
         * Whether the layout starts at the end and goes backwards.
         *
         * @attr ref androidx.recyclerview.R.styleable#RecyclerView_stackFromEnd
         */
        public static final int stackFromEnd = 2130904033;
        static {
            recyclerViewStyle = 2130903959;
        }
    }

    public static final class dimen {
        private dimen() {}

        /**
         * @dimen fastscroll_default_thickness
         */
        public static final int fastscroll_default_thickness = 2131099792;

        /**
         * @dimen fastscroll_margin
         */
        public static final int fastscroll_margin = 2131099793;

        /**
         * @dimen fastscroll_minimum_range
         */
        public static final int fastscroll_minimum_range = 2131099794;

        /**
         * @dimen item_touch_helper_max_drag_scroll_per_frame
         */
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099802;

        /**
         * @dimen item_touch_helper_swipe_escape_max_velocity
         */
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099803;

        /**
         * @dimen item_touch_helper_swipe_escape_velocity
         */
        public static final int item_touch_helper_swipe_escape_velocity = 2131099804;
    }

    public static final class id {
        private id() {}

        /**
         * @id item_touch_helper_previous_elevation
         */
        public static final int item_touch_helper_previous_elevation = 2131296501;
    }

    public static final class styleable {
        private styleable() {}

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#fastScrollEnabled}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:fastScrollEnabled
         */
        public static final int RecyclerView_fastScrollEnabled = 3;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#fastScrollHorizontalThumbDrawable}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:fastScrollHorizontalThumbDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#fastScrollHorizontalTrackDrawable}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:fastScrollHorizontalTrackDrawable
         */
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#fastScrollVerticalThumbDrawable}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:fastScrollVerticalThumbDrawable
         */
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#fastScrollVerticalTrackDrawable}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:fastScrollVerticalTrackDrawable
         */
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#layoutManager} attribute's value
         * can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:layoutManager
         */
        public static final int RecyclerView_layoutManager = 8;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#reverseLayout} attribute's value
         * can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:reverseLayout
         */
        public static final int RecyclerView_reverseLayout = 9;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#spanCount} attribute's value can
         * be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:spanCount
         */
        public static final int RecyclerView_spanCount = 10;

        /**
         * <p>
         * This symbol is the offset where the
         * {@link androidx.recyclerview.R.attr#stackFromEnd} attribute's value
         * can be found in the {@link #RecyclerView} array.
         *
         * @attr name it.dortelio.memoriafutura:stackFromEnd
         */
        public static final int RecyclerView_stackFromEnd = 11;

        /**
         * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#orientation}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name android:orientation
         */
        public static final int RecyclerView_android_orientation = 0;

        /**
         * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#clipToPadding}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name android:clipToPadding
         */
        public static final int RecyclerView_android_clipToPadding = 1;

        /**
         * <p>This symbol is the offset where the {@link androidx.recyclerview.R.attr#descendantFocusability}
         * attribute's value can be found in the {@link #RecyclerView} array.
         *
         * @attr name android:descendantFocusability
         */
        public static final int RecyclerView_android_descendantFocusability = 2;

        /**
         * Attributes that can be used with a RecyclerView.
         */
        public static final int[] RecyclerView;
        static {
            RecyclerView = new int[] {
                16842948, 16842987, 16842993,
                2130903507, 2130903508, 2130903509,
                2130903510, 2130903511, 2130903662,
                2130903965, 2130904022, 2130904033
            };
        }
    }
}
