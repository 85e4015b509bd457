package ir;

import android.hardware.IConsumerIrService;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's IR emitter (a device), published as the consumer_ir service. It is
 * present or absent as it is made, and keeps the carrier and pattern of each transmission.
 */
public final class IrEmitter implements IConsumerIrService {
    public final boolean present;
    public final List<Integer> carriers = new ArrayList<>();
    public final List<int[]> patterns = new ArrayList<>();

    public IrEmitter(boolean present) {
        this.present = present;
    }

    @Override
    public boolean hasIrEmitter() {
        return present;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        carriers.add(carrierFrequency);
        patterns.add(pattern.clone());
    }

    @Override
    public int[] getCarrierFrequencies() {
        return new int[] {30000, 60000};
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}
