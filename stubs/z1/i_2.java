package z1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view. With no ad network here, a(request) answers on the main
 * looper: a well-formed ad unit id shows a plain solid box of the ad size, any other shows nothing.
 */
public class i_2 extends View {
    public String adUnitId;
    public f_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * The request argument is never read here, unlike the real SDK, which sends it with the ad
     * load.
     */
    public void a(e_2 request) {
        Log.d(b2.a_2.TAG, "banner loading: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!b2.a_2.wellFormed(adUnitId)) {
                Log.d(b2.a_2.TAG, "banner failed to load: " + adUnitId);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            setMinimumWidth(Math.round(adSize.width * density));
            setMinimumHeight(Math.round(adSize.height * density));
            setBackgroundColor(0xFFFFC107);
            Log.d(b2.a_2.TAG, "banner loaded: " + adUnitId + " " + adSize.width + "x" + adSize.height + " dp");
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getSuggestedMinimumWidth(), getSuggestedMinimumHeight());
    }
}
