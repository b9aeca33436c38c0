/*
 * Runs Loader.main on eight entities and expects four lines: health rounded up (19.2 gives 20),
 * raised 0.25875 per name or score tag, see-through unless sneaking; non-mobs, dead, invisible and
 * 64-block-away entities print nothing.
 */
package com.zendalix.mobhealthindicators;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.fabricmc.loader.Loader;
import org.junit.jupiter.api.Test;

class HealthLineTest {
    @Test
    void drawsRoundedHealthAboveLivingVisibleNearMobsOnly() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        // Output is captured so the printed lines can be compared, and the console is restored
        // before asserting.
        System.setOut(new PrintStream(out, true));
        Loader.main(new String[] {"mob,19.2,10", "mob,0.5,63.9,named,scored,sneaking", "mob,5,64",
                "player,20,2", "mob,0,2", "mob,5,2,invisible", "mob,300,2,named", "mob,20,2"});
        System.setOut(console);
        assertEquals("20 at 2.0 raised 0.0 see-through\n1 at 2.0 raised 0.5175\n"
                + "300 at 2.0 raised 0.25875 see-through\n20 at 2.0 raised 0.0 see-through\n", out.toString());
    }
}
