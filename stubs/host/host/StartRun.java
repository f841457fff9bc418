// The start command's runner (start.sh): launches the app on the device stand-in, then follows a
// steps file, printing the visible texts and writing a PNG after the start and after each step.
package host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartRun {

    @Test
    public void start() throws Exception {
        String steps = System.getProperty("steps", "");
        List<String> lines = steps.isEmpty() ? Collections.emptyList() : Files.readAllLines(new File(steps).toPath());
        File out = new File(System.getProperty("out", "target/start"));
        out.mkdirs();
        Device device = Device.launch(null);
        show(device, out, 0, "start");
        int n = 0;
        for (String line : lines) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] p = line.split("\\s+", 3);
            switch (p[0]) {
                case "tap": device.tap(line.substring(4).trim()); break;
                case "type": device.type(p[1], p.length > 2 ? p[2] : ""); break;
                case "keys": device.keys(p[1]); break;
                case "back": device.back(); break;
                case "wait": device.run(Long.parseLong(p[1])); break;
                case "sms": device.smsCode(); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            show(device, out, ++n, line);
        }
        device.close();
    }

    static void show(Device device, File out, int n, String step) throws Exception {
        File png = new File(out, String.format("%02d.png", n));
        device.screenshot(png.getPath());
        System.out.println("== " + n + ": " + step + "  (" + png + ")");
        for (String text : device.texts()) {
            System.out.println("   " + text);
        }
        for (android.content.Intent intent : device.handedOn) {
            System.out.println("   -> handed to another app: " + intent);
        }
        device.handedOn.clear();
    }
}
