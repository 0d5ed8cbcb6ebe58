// Stand-in for the PDA vendor's barcode scanner SDK (not served by any registry): only the members this app calls.
// It keeps the scanner state; scans arrive only as "scan.rcv.message" broadcasts, which this never sends.
package android.device;

public class ScanDevice {
    private boolean open;
    private int outScanMode;
    private int laserMode;

    public boolean openScan() {
        open = true;
        return true;
    }

    public boolean closeScan() {
        open = false;
        return true;
    }

    public boolean stopScan() {
        return open;
    }

    public boolean setOutScanMode(int mode) {
        outScanMode = mode;
        return open;
    }

    public boolean setScanLaserMode(int mode) {
        laserMode = mode;
        return open;
    }
}
