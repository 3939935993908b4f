package unnamed;

/**
 * One stored search as the history screen lists it: the nine details of the vehicle and its
 * position in the list (0 is the newest).
 */
public class HistoryItem {
    private final String regNo, regAt, ownerName, regDate, makerModel, vehicleClass, fuelType,
            chassisNo, engineNo;
    private final int index;

    public HistoryItem(String regNo, String regAt, String ownerName, String regDate,
                       String makerModel, String vehicleClass, String fuelType, String chassisNo,
                       String engineNo, int index) {
        this.regNo = regNo;
        this.regAt = regAt;
        this.ownerName = ownerName;
        this.regDate = regDate;
        this.makerModel = makerModel;
        this.vehicleClass = vehicleClass;
        this.fuelType = fuelType;
        this.chassisNo = chassisNo;
        this.engineNo = engineNo;
        this.index = index;
    }

    public String getRegNo() {
        return regNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getMakerModel() {
        return makerModel;
    }

    public String getRegDate() {
        return regDate;
    }
}
