package com.seldarel.checkout;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotProbeTest {
    @Test
    public void shot() throws Exception {
        Checkout c = Checkout.order("13800000001", "S004", 5).open();
        Checkout.layout(c.pay);
        View d = c.pay.getWindow().getDecorView();
        com.seldarel.AppHost.idle(300);
        Checkout.layout(c.pay);
        Bitmap bmp = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        d.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("/tmp/checkout-shot.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
