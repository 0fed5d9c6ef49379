/*
 * Maps one goods record between a ksoap2 SOAP object tree and plain Java fields, in both
 * directions. The SoapObject constructor reads each named property from a response. It turns text
 * primitives into strings, ints, doubles, booleans or a PriceUnit, and hands nested elements to
 * the constructors of the detail and list types. Going out, ksoap2 asks getPropertyCount for the
 * number of slots, then getPropertyInfo for each slot's wire name and type, and getProperty for
 * its value. Those three methods must agree index by index, from 0 to 68. Any property absent from
 * the response leaves its field at the Java default.
 */
package com.milevan.bgy.soap.model;

import java.io.Serializable;
import java.util.Hashtable;

import com.milevan.bgy.goods.GoodsAttributeList;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Holds 69 public fields, one per wire property, and each field is returned by exactly one
 * getProperty slot. Every int, double, boolean and PriceUnit field has a companion boolean named
 * with a Specified suffix; string and nested-object fields have none. Implementing both
 * Serializable and KvmSerializable lets the same object be passed as a Java-serialized value or
 * written into a SOAP envelope.
 */
public class GoodsDto implements Serializable, KvmSerializable {

	/**
	 * Text value read from Activity and written back at index 0; the constructor accepts it either
	 * as a SoapPrimitive or as a plain String.
	 */
	public String activity;

	/**
	 * Built by GoodsSaleInfo's own constructor from the nested ActivityDto element. It is declared
	 * at index 1 with GoodsSaleInfo as its type, so ksoap2 writes it as a complex child rather
	 * than as text.
	 */
	public GoodsSaleInfo activityDto;

	public String activityId;

	public String attributeGroup;

	public AttributeGroup attributeGroupDto;

	/**
	 * Read from AttributeGroupId and written at index 5. It is a separate property from the
	 * AttributeGroup text at index 3 and the AttributeGroupDto object at index 4, and nothing here
	 * keeps the three consistent with each other.
	 */
	public String attributeGroupId;

	public String attributeList;

	public String barcode;

	/**
	 * Set only from a SoapPrimitive, whose text goes through PriceUnit.fromName. On output it is
	 * sent as its toString() text, and getPropertyInfo declares index 8 as a string to match.
	 */
	public com.milevan.bgy.soap.model.PriceUnit billing;

	/**
	 * First of fifteen Specified flags; this one pairs with billing. Each flag is read and written
	 * as its own property at the index just after its partner, here 9. Assigning a new billing
	 * does not touch this flag, so the flag keeps whatever value it had until set separately.
	 */
	public boolean billingSpecified;

	public String briefIntroduction;

	public String code;

	/**
	 * Defaults to 0.0 when CostPrice is absent. The costPriceSpecified flag beside it is the
	 * separate signal for whether a value was supplied. Written at index 12 with Double.class as
	 * its declared type.
	 */
	public double costPrice;

	public boolean costPriceSpecified;

	public String descriptions;

	/**
	 * List built from the nested FileList element by StringList's constructor, and declared as
	 * VECTOR_CLASS at index 15.
	 */
	public StringList fileList;

	public String friendlyName;

	/**
	 * Its type comes from the goods package, unlike the other nested types, which share this
	 * class's package. It is filled from GoodsAttributeDto and declared as VECTOR_CLASS at index
	 * 17.
	 */
	public GoodsAttributeList goodsAttributeDto;

	public GoodsEvaluateList goodsEvaluates;

	public String goodsGroupId;

	public String goodsType;

	/**
	 * Detail object built from GoodsTypeDto and declared at index 21 under its own class. The
	 * plain GoodsType text sits at 20 and GoodsTypeId at 22.
	 */
	public GoodsTypeInfo goodsTypeDto;

	public String goodsTypeId;

	public String groupId;

	public String hiddenFields;

	/**
	 * The field is named goodsId, but its wire name is Id, both when read in the constructor and
	 * when declared at index 25.
	 */
	public String goodsId;

	public DocumentDtoList images;

	/**
	 * Whole number from Importance, parsed with Integer.parseInt, so a value such as "4" gives 4.
	 * Written at index 27 as INTEGER_CLASS, with importanceSpecified at 28.
	 */
	public int importance;

	public boolean importanceSpecified;

	/**
	 * Boolean from IsDelete; like the other boolean fields, it is false unless the response
	 * carries text equal to "true" ignoring case, or an already boxed Boolean true.
	 */
	public boolean isDelete;

	public boolean isDeleteSpecified;

	public boolean isDisable;

	public boolean isDisableSpecified;

	public boolean isPromotions;

	public boolean isPromotionsSpecified;

	/**
	 * Int read from and written under the wire name Jifen at index 35, with jifenSpecified at 36.
	 */
	public int jifen;

	public boolean jifenSpecified;

	public String name;

	/**
	 * Double from Price; for example, the text "19.9" gives 19.9. Written at index 38 with
	 * Double.class, and priceSpecified follows at 39.
	 */
	public double price;

	public boolean priceSpecified;

	public String prickle;

	public String productionBatch;

	public String productionDate;

	/**
	 * Declared here beside pushImageFlag, but it is read last in the constructor and placed in the
	 * last slot, index 68. Its wire name keeps the lowercase spelling bgPushImage.
	 */
	public String bgPushImage;
	public boolean pushImageFlag;

	public boolean pushImageFlagSpecified;

	/**
	 * Quantity and QuantityView (next field) are two independent int properties at indices 45 and
	 * 47. Each has its own Specified flag, and neither is derived from the other here.
	 */
	public int quantity;

	public boolean quantitySpecified;

	public int quantityView;

	public boolean quantityViewSpecified;

	public QuestionList questions;

	/**
	 * Int from ReceiveQuantity at index 50; a missing element leaves 0, which cannot be told apart
	 * from a sent 0 except through receiveQuantitySpecified.
	 */
	public int receiveQuantity;

	public boolean receiveQuantitySpecified;

	public double redemptionPrice;

	public boolean redemptionPriceSpecified;

	/**
	 * Unlike the quantity counts, this one is held as a double. The text "120" therefore becomes
	 * 120.0, and it is declared with Double.class at index 54.
	 */
	public double salesVolume;

	public boolean salesVolumeSpecified;

	/**
	 * Kept as text even though the name suggests a number; no parsing is done on it in either
	 * direction.
	 */
	public String score;

	public String serviceProvider;

	/**
	 * Nested object built by Store's constructor from ServiceProviderDto and declared at index 58
	 * with Store.class. ServiceProvider text is at 57 and ServiceProviderId at 59.
	 */
	public Store serviceProviderDto;

	public String serviceProviderId;

	public int shelfLife;

	public boolean shelfLifeSpecified;

	/**
	 * List built from the SkuDto element by SkuList's constructor and declared as VECTOR_CLASS at
	 * index 62.
	 */
	public SkuList skuDto;

	/**
	 * First of two id and name pairs (SkuPropId, SkuPropId2, SkuPropName, SkuPropName2), each read
	 * as plain text and written at indices 63 to 66 in that order.
	 */
	public String skuPropId;

	public String skuPropId2;

	public String skuPropName;

	public String skuPropName2;

	public String specifications;


    /**
     * Leaves every field at its Java default: null references, false flags and zero numbers.
     * Because the fields are public, an instance made this way is filled by assigning them
     * directly.
     */
    public GoodsDto() {

    }

    /**
     * 构造函数，属性赋值
     */
    public GoodsDto(SoapObject soap) {
        // A null soap produces the same all-default object as the no-argument constructor. Each
        // block below runs only when hasProperty finds its name, so a missing element never
        // overwrites a field.
        if (soap != null) {
            if (soap.hasProperty("Activity")) {
                Object obj = soap.getProperty("Activity");
                // getClass().equals matches exactly SoapPrimitive, not subclasses; a match takes
                // the primitive's text via toString. The else-if handles a value already held as a
                // String. A null value, or any other type, leaves activity null.
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    activity = j.toString();
                } else if (obj != null && obj instanceof String) {
                	activity = (String) obj;
                }
            }
            // The nested element is cast to SoapObject and passed whole to GoodsSaleInfo's
            // constructor. How its children are read is decided inside that type.
            if (soap.hasProperty("ActivityDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("ActivityDto");
                activityDto = new GoodsSaleInfo(soap1);
            }
            // Same two-branch text read as Activity, targeting index 2's field.
            if (soap.hasProperty("ActivityId")) {
                Object obj = soap.getProperty("ActivityId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    activityId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	activityId = (String) obj;
                }
            }
            // AttributeGroup is read as text here; its object form arrives separately under
            // AttributeGroupDto below.
            if (soap.hasProperty("AttributeGroup")) {
                Object obj = soap.getProperty("AttributeGroup");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    attributeGroup = j.toString();
                } else if (obj != null && obj instanceof String) {
                	attributeGroup = (String) obj;
                }
            }
            // The AttributeGroup constructor receives the whole nested SoapObject for
            // AttributeGroupDto.
            if (soap.hasProperty("AttributeGroupDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("AttributeGroupDto");
                attributeGroupDto = new AttributeGroup(soap1);
            }
            if (soap.hasProperty("AttributeGroupId")) {
                Object obj = soap.getProperty("AttributeGroupId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    attributeGroupId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	attributeGroupId = (String) obj;
                }
            }
            if (soap.hasProperty("AttributeList")) {
                Object obj = soap.getProperty("AttributeList");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    attributeList = j.toString();
                } else if (obj != null && obj instanceof String) {
                	attributeList = (String) obj;
                }
            }
            // Barcode is copied as text without any check on its format or length.
            if (soap.hasProperty("Barcode")) {
                Object obj = soap.getProperty("Barcode");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    barcode = j.toString();
                } else if (obj != null && obj instanceof String) {
                	barcode = (String) obj;
                }
            }
            // This block has no String branch, unlike the text fields. A Billing value held as a
            // plain String is skipped, and billing stays null.
            if (soap.hasProperty("Billing")) {
                Object obj = soap.getProperty("Billing");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    billing = PriceUnit.fromName(j.toString());
                } 
            }
            // Boolean.parseBoolean returns true only for "true" in any letter case. So "True"
            // gives true, while "1" or "yes" gives false without raising an error. A value already
            // boxed as Boolean is unboxed directly.
            if (soap.hasProperty("BillingSpecified")) {
                Object obj = soap.getProperty("BillingSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    billingSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	billingSpecified = (Boolean) obj;
                }
            }
            if (soap.hasProperty("BriefIntroduction")) {
                Object obj = soap.getProperty("BriefIntroduction");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    briefIntroduction = j.toString();
                } else if (obj != null && obj instanceof String) {
                	briefIntroduction = (String) obj;
                }
            }
            if (soap.hasProperty("Code")) {
                Object obj = soap.getProperty("Code");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    code = j.toString();
                } else if (obj != null && obj instanceof String) {
                	code = (String) obj;
                }
            }
            // Double.parseDouble turns "12.50" into 12.5. Text that is not a number, such as
            // "abc", throws NumberFormatException, which leaves the constructor and yields no
            // object.
            if (soap.hasProperty("CostPrice")) {
                Object obj = soap.getProperty("CostPrice");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    costPrice = Double.parseDouble(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	costPrice = (Double) obj;
                }
            }
            // The flag is read independently of CostPrice above. Its presence or value does not
            // change whether costPrice was filled.
            if (soap.hasProperty("CostPriceSpecified")) {
                Object obj = soap.getProperty("CostPriceSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    costPriceSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	costPriceSpecified = (Boolean) obj;
                }
            }
            if (soap.hasProperty("Descriptions")) {
                Object obj = soap.getProperty("Descriptions");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    descriptions = j.toString();
                } else if (obj != null && obj instanceof String) {
                	descriptions = (String) obj;
                }
            }
            // Hands the FileList element to StringList, which builds the list from its children.
            if (soap.hasProperty("FileList")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("FileList");
                fileList = new StringList(soap1);
            }
            if (soap.hasProperty("FriendlyName")) {
                Object obj = soap.getProperty("FriendlyName");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    friendlyName = j.toString();
                } else if (obj != null && obj instanceof String) {
                	friendlyName = (String) obj;
                }
            }
            // Builds the attribute list type from the goods package out of the GoodsAttributeDto
            // element.
            if (soap.hasProperty("GoodsAttributeDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("GoodsAttributeDto");
                goodsAttributeDto = new GoodsAttributeList(soap1);
            }
            // GoodsEvaluates becomes a GoodsEvaluateList through that type's constructor.
            if (soap.hasProperty("GoodsEvaluates")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("GoodsEvaluates");
                goodsEvaluates = new GoodsEvaluateList(soap1);
            }
            if (soap.hasProperty("GoodsGroupId")) {
                Object obj = soap.getProperty("GoodsGroupId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    goodsGroupId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	goodsGroupId = (String) obj;
                }
            }
            if (soap.hasProperty("GoodsType")) {
                Object obj = soap.getProperty("GoodsType");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    goodsType = j.toString();
                } else if (obj != null && obj instanceof String) {
                	goodsType = (String) obj;
                }
            }
            // GoodsTypeDto feeds GoodsTypeInfo's constructor; the GoodsType text above is kept as
            // a separate field.
            if (soap.hasProperty("GoodsTypeDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("GoodsTypeDto");
                goodsTypeDto = new GoodsTypeInfo(soap1);
            }
            if (soap.hasProperty("GoodsTypeId")) {
                Object obj = soap.getProperty("GoodsTypeId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    goodsTypeId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	goodsTypeId = (String) obj;
                }
            }
            if (soap.hasProperty("GroupId")) {
                Object obj = soap.getProperty("GroupId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    groupId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	groupId = (String) obj;
                }
            }
            // HiddenFields is stored as one raw string; any structure inside it is not parsed
            // here.
            if (soap.hasProperty("HiddenFields")) {
                Object obj = soap.getProperty("HiddenFields");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    hiddenFields = j.toString();
                } else if (obj != null && obj instanceof String) {
                	hiddenFields = (String) obj;
                }
            }
            // The wire name Id is read into goodsId, mirroring the name declared for index 25.
            if (soap.hasProperty("Id")) {
                Object obj = soap.getProperty("Id");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    goodsId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	goodsId = (String) obj;
                }
            }
            // Images become a DocumentDtoList built from the nested element.
            if (soap.hasProperty("Images")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("Images");
                images = new DocumentDtoList(soap1);
            }
            // Integer.parseInt turns "3" into 3. Both "3.0" and a value beyond the int range, such
            // as "3000000000", throw NumberFormatException out of the constructor.
            if (soap.hasProperty("Importance")) {
                Object obj = soap.getProperty("Importance");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    importance = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	importance = (Integer) obj;
                }
            }
            if (soap.hasProperty("ImportanceSpecified")) {
                Object obj = soap.getProperty("ImportanceSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    importanceSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	importanceSpecified = (Boolean) obj;
                }
            }
            // IsDelete and IsDeleteSpecified are read in separate blocks, so a response may carry
            // either one without the other.
            if (soap.hasProperty("IsDelete")) {
                Object obj = soap.getProperty("IsDelete");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isDelete = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isDelete = (Boolean) obj;
                }
            }
            if (soap.hasProperty("IsDeleteSpecified")) {
                Object obj = soap.getProperty("IsDeleteSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isDeleteSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isDeleteSpecified = (Boolean) obj;
                }
            }
            if (soap.hasProperty("IsDisable")) {
                Object obj = soap.getProperty("IsDisable");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isDisable = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isDisable = (Boolean) obj;
                }
            }
            if (soap.hasProperty("IsDisableSpecified")) {
                Object obj = soap.getProperty("IsDisableSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isDisableSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isDisableSpecified = (Boolean) obj;
                }
            }
            // IsPromotions follows the same boolean rule: only case-insensitive "true" text or a
            // boxed true sets it.
            if (soap.hasProperty("IsPromotions")) {
                Object obj = soap.getProperty("IsPromotions");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isPromotions = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isPromotions = (Boolean) obj;
                }
            }
            if (soap.hasProperty("IsPromotionsSpecified")) {
                Object obj = soap.getProperty("IsPromotionsSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    isPromotionsSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	isPromotionsSpecified = (Boolean) obj;
                }
            }
            // Jifen is parsed as an int, so fractional text such as "2.5" throws rather than
            // truncating.
            if (soap.hasProperty("Jifen")) {
                Object obj = soap.getProperty("Jifen");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    jifen = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	jifen = (Integer) obj;
                }
            }
            if (soap.hasProperty("JifenSpecified")) {
                Object obj = soap.getProperty("JifenSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    jifenSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	jifenSpecified = (Boolean) obj;
                }
            }
            if (soap.hasProperty("Name")) {
                Object obj = soap.getProperty("Name");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    name = j.toString();
                } else if (obj != null && obj instanceof String) {
                	name = (String) obj;
                }
            }
            // Price text such as "19.9" becomes 19.9; PriceSpecified is read in the next block.
            if (soap.hasProperty("Price")) {
                Object obj = soap.getProperty("Price");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    price = Double.parseDouble(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	price = (Double) obj;
                }
            }
            if (soap.hasProperty("PriceSpecified")) {
                Object obj = soap.getProperty("PriceSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    priceSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	priceSpecified = (Boolean) obj;
                }
            }
            // Prickle is copied as text under the same name.
            if (soap.hasProperty("Prickle")) {
                Object obj = soap.getProperty("Prickle");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    prickle = j.toString();
                } else if (obj != null && obj instanceof String) {
                	prickle = (String) obj;
                }
            }
            if (soap.hasProperty("ProductionBatch")) {
                Object obj = soap.getProperty("ProductionBatch");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    productionBatch = j.toString();
                } else if (obj != null && obj instanceof String) {
                	productionBatch = (String) obj;
                }
            }
            // ProductionDate stays as the raw text of the element; no date parsing or format check
            // is done.
            if (soap.hasProperty("ProductionDate")) {
                Object obj = soap.getProperty("ProductionDate");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    productionDate = j.toString();
                } else if (obj != null && obj instanceof String) {
                	productionDate = (String) obj;
                }
            }
            // PushImageFlag is a boolean, while the image text it sits beside arrives separately
            // under bgPushImage at the end.
            if (soap.hasProperty("PushImageFlag")) {
                Object obj = soap.getProperty("PushImageFlag");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    pushImageFlag = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	pushImageFlag = (Boolean) obj;
                }
            }
            if (soap.hasProperty("PushImageFlagSpecified")) {
                Object obj = soap.getProperty("PushImageFlagSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    pushImageFlagSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	pushImageFlagSpecified = (Boolean) obj;
                }
            }
            // Quantity text "5" gives 5; its companion QuantitySpecified is the next block.
            if (soap.hasProperty("Quantity")) {
                Object obj = soap.getProperty("Quantity");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    quantity = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	quantity = (Integer) obj;
                }
            }
            if (soap.hasProperty("QuantitySpecified")) {
                Object obj = soap.getProperty("QuantitySpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    quantitySpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	quantitySpecified = (Boolean) obj;
                }
            }
            // QuantityView is parsed separately from Quantity, with the same Integer.parseInt
            // rule.
            if (soap.hasProperty("QuantityView")) {
                Object obj = soap.getProperty("QuantityView");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    quantityView = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	quantityView = (Integer) obj;
                }
            }
            if (soap.hasProperty("QuantityViewSpecified")) {
                Object obj = soap.getProperty("QuantityViewSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    quantityViewSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	quantityViewSpecified = (Boolean) obj;
                }
            }
            // The Questions element is passed whole to QuestionList's constructor.
            if (soap.hasProperty("Questions")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("Questions");
                questions = new QuestionList(soap1);
            }
            // ReceiveQuantity follows the int rule: whole-number text only.
            if (soap.hasProperty("ReceiveQuantity")) {
                Object obj = soap.getProperty("ReceiveQuantity");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    receiveQuantity = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	receiveQuantity = (Integer) obj;
                }
            }
            if (soap.hasProperty("ReceiveQuantitySpecified")) {
                Object obj = soap.getProperty("ReceiveQuantitySpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    receiveQuantitySpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	receiveQuantitySpecified = (Boolean) obj;
                }
            }
            // RedemptionPrice text "8" gives 8.0 through Double.parseDouble.
            if (soap.hasProperty("RedemptionPrice")) {
                Object obj = soap.getProperty("RedemptionPrice");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    redemptionPrice = Double.parseDouble(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	redemptionPrice = (Double) obj;
                }
            }
            if (soap.hasProperty("RedemptionPriceSpecified")) {
                Object obj = soap.getProperty("RedemptionPriceSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    redemptionPriceSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	redemptionPriceSpecified = (Boolean) obj;
                }
            }
            // SalesVolume is parsed as a double, so both "120" and "120.5" are accepted.
            if (soap.hasProperty("SalesVolume")) {
                Object obj = soap.getProperty("SalesVolume");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    salesVolume = Double.parseDouble(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	salesVolume = (Double) obj;
                }
            }
            if (soap.hasProperty("SalesVolumeSpecified")) {
                Object obj = soap.getProperty("SalesVolumeSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    salesVolumeSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	salesVolumeSpecified = (Boolean) obj;
                }
            }
            // Score is kept as text, so "4.5" stays the string "4.5".
            if (soap.hasProperty("Score")) {
                Object obj = soap.getProperty("Score");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    score = j.toString();
                } else if (obj != null && obj instanceof String) {
                	score = (String) obj;
                }
            }
            if (soap.hasProperty("ServiceProvider")) {
                Object obj = soap.getProperty("ServiceProvider");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    serviceProvider = j.toString();
                } else if (obj != null && obj instanceof String) {
                	serviceProvider = (String) obj;
                }
            }
            // The Store constructor receives the ServiceProviderDto element.
            if (soap.hasProperty("ServiceProviderDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("ServiceProviderDto");
                serviceProviderDto = new Store(soap1);
            }
            if (soap.hasProperty("ServiceProviderId")) {
                Object obj = soap.getProperty("ServiceProviderId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    serviceProviderId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	serviceProviderId = (String) obj;
                }
            }
            // ShelfLife is read as a whole number through Integer.parseInt.
            if (soap.hasProperty("ShelfLife")) {
                Object obj = soap.getProperty("ShelfLife");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    shelfLife = (int) Integer.parseInt(j.toString());
                } else if (obj != null && obj instanceof Number) {
                	shelfLife = (Integer) obj;
                }
            }
            if (soap.hasProperty("ShelfLifeSpecified")) {
                Object obj = soap.getProperty("ShelfLifeSpecified");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    shelfLifeSpecified = Boolean.parseBoolean(j.toString());
                } else if (obj != null && obj instanceof Boolean) {
                	shelfLifeSpecified = (Boolean) obj;
                }
            }
            // SkuDto becomes a SkuList built from its child elements.
            if (soap.hasProperty("SkuDto")) {
                SoapObject soap1 = (SoapObject) soap.getProperty("SkuDto");
                skuDto = new SkuList(soap1);
            }
            if (soap.hasProperty("SkuPropId")) {
                Object obj = soap.getProperty("SkuPropId");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    skuPropId = j.toString();
                } else if (obj != null && obj instanceof String) {
                	skuPropId = (String) obj;
                }
            }
            // The second SKU property id is read under its own name, SkuPropId2, independently of
            // the first.
            if (soap.hasProperty("SkuPropId2")) {
                Object obj = soap.getProperty("SkuPropId2");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    skuPropId2 = j.toString();
                } else if (obj != null && obj instanceof String) {
                	skuPropId2 = (String) obj;
                }
            }
            if (soap.hasProperty("SkuPropName")) {
                Object obj = soap.getProperty("SkuPropName");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    skuPropName = j.toString();
                } else if (obj != null && obj instanceof String) {
                	skuPropName = (String) obj;
                }
            }
            if (soap.hasProperty("SkuPropName2")) {
                Object obj = soap.getProperty("SkuPropName2");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    skuPropName2 = j.toString();
                } else if (obj != null && obj instanceof String) {
                	skuPropName2 = (String) obj;
                }
            }
            // Specifications is copied as plain text into the field for index 67.
            if (soap.hasProperty("Specifications")) {
                Object obj = soap.getProperty("Specifications");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    specifications = j.toString();
                } else if (obj != null && obj instanceof String) {
                	specifications = (String) obj;
                }
            }
            // It is read last, under the lowercase name bgPushImage, unlike the capitalised names
            // elsewhere. The same spelling is declared for index 68 on output.
            if (soap.hasProperty("bgPushImage")) {
                Object obj = soap.getProperty("bgPushImage");
                if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                    SoapPrimitive j =(SoapPrimitive) obj;
                    bgPushImage = j.toString();
                } else if (obj != null && obj instanceof String) {
                	bgPushImage = (String) obj;
                }
            }
        }
    }

    /**
     * Returns the value for one slot, with primitives autoboxed, so costPrice comes back as a
     * Double and quantity as an Integer. Any index outside 0 to 68 falls through to null. The name
     * getPropertyInfo gives for index n must describe the value returned here for the same n, or
     * ksoap2 writes values under the wrong element names.
     */
    @Override
    public Object getProperty(int propertyIndex) {
    	switch (propertyIndex) {
            // The slot order follows the constructor's reading order and the names in
            // getPropertyInfo, not the order in which the fields are declared.
            case 0:
                return activity;
            case 1:
                return activityDto;
            case 2:
                return activityId;
            case 3:
                return attributeGroup;
            case 4:
                return attributeGroupDto;
            case 5:
                return attributeGroupId;
            case 6:
                return attributeList;
            case 7:
                return barcode;
            // Billing goes out as text, matching the STRING_CLASS type that getPropertyInfo
            // declares for index 8.
            case 8:
                return billing.toString();
            case 9:
                return billingSpecified;
            case 10:
                return briefIntroduction;
            case 11:
                return code;
            case 12:
                return costPrice;
            case 13:
                return costPriceSpecified;
            case 14:
                return descriptions;
            case 15:
                return fileList;
            case 16:
                return friendlyName;
            case 17:
                return goodsAttributeDto;
            case 18:
                return goodsEvaluates;
            case 19:
                return goodsGroupId;
            case 20:
                return goodsType;
            case 21:
                return goodsTypeDto;
            case 22:
                return goodsTypeId;
            case 23:
                return groupId;
            case 24:
                return hiddenFields;
            // goodsId occupies the slot named Id.
            case 25:
                return goodsId;
            case 26:
                return images;
            case 27:
                return importance;
            case 28:
                return importanceSpecified;
            case 29:
                return isDelete;
            case 30:
                return isDeleteSpecified;
            case 31:
                return isDisable;
            case 32:
                return isDisableSpecified;
            case 33:
                return isPromotions;
            case 34:
                return isPromotionsSpecified;
            case 35:
                return jifen;
            case 36:
                return jifenSpecified;
            case 37:
                return name;
            case 38:
                return price;
            case 39:
                return priceSpecified;
            case 40:
                return prickle;
            case 41:
                return productionBatch;
            case 42:
                return productionDate;
            case 43:
                return pushImageFlag;
            case 44:
                return pushImageFlagSpecified;
            case 45:
                return quantity;
            case 46:
                return quantitySpecified;
            case 47:
                return quantityView;
            case 48:
                return quantityViewSpecified;
            case 49:
                return questions;
            case 50:
                return receiveQuantity;
            case 51:
                return receiveQuantitySpecified;
            case 52:
                return redemptionPrice;
            case 53:
                return redemptionPriceSpecified;
            case 54:
                return salesVolume;
            case 55:
                return salesVolumeSpecified;
            case 56:
                return score;
            case 57:
                return serviceProvider;
            case 58:
                return serviceProviderDto;
            // The three service provider values are adjacent: the text at 57, the Store object at
            // 58 and the id at 59.
            case 59:
                return serviceProviderId;
            case 60:
                return shelfLife;
            case 61:
                return shelfLifeSpecified;
            case 62:
                return skuDto;
            case 63:
                return skuPropId;
            case 64:
                return skuPropId2;
            case 65:
                return skuPropName;
            case 66:
                return skuPropName2;
            case 67:
                return specifications;
            // bgPushImage takes the final slot even though it is declared among the push image
            // fields.
            case 68:
                return bgPushImage;
        }

        // Reached for any index with no case, including negative values and values of 69 or more.
        return null;
    }

    /**
     * 69 is the number of slots, one per field, indices 0 to 68. ksoap2 iterates exactly this many
     * times, so adding a field means raising this count and adding matching cases to getProperty
     * and getPropertyInfo.
     */
    @Override
    public int getPropertyCount() {
        return 69;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Fills info.type and info.name for one slot, leaving info unchanged for an index with no
     * case. Strings use STRING_CLASS, ints INTEGER_CLASS, booleans BOOLEAN_CLASS and doubles
     * Double.class. A single nested object uses its own class, and list types use VECTOR_CLASS.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Activity";
                break;
            // Declaring the concrete GoodsSaleInfo class lets ksoap2 treat index 1 as a nested
            // complex object.
            case 1:
                info.type = GoodsSaleInfo.class;
                info.name = "ActivityDto";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ActivityId";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttributeGroup";
                break;
            case 4:
                info.type = AttributeGroup.class;
                info.name = "AttributeGroupDto";
                break;
            case 5:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttributeGroupId";
                break;
            case 6:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "AttributeList";
                break;
            case 7:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Barcode";
                break;
            // Billing is declared as a string because getProperty sends billing's text rather than
            // the PriceUnit value.
            case 8:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Billing";
                break;
            case 9:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "BillingSpecified";
                break;
            case 10:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "BriefIntroduction";
                break;
            case 11:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Code";
                break;
            // The doubles at 12, 38, 52 and 54 use Double.class rather than a PropertyInfo
            // constant.
            case 12:
                info.type = Double.class;
                info.name = "CostPrice";
                break;
            case 13:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "CostPriceSpecified";
                break;
            case 14:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Descriptions";
                break;
            // FileList is declared as VECTOR_CLASS, as are GoodsAttributeDto, GoodsEvaluates,
            // Images, Questions and SkuDto.
            case 15:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "FileList";
                break;
            case 16:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "FriendlyName";
                break;
            case 17:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "GoodsAttributeDto";
                break;
            case 18:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "GoodsEvaluates";
                break;
            case 19:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GoodsGroupId";
                break;
            case 20:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GoodsType";
                break;
            case 21:
                info.type = GoodsTypeInfo.class;
                info.name = "GoodsTypeDto";
                break;
            case 22:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GoodsTypeId";
                break;
            case 23:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "GroupId";
                break;
            case 24:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "HiddenFields";
                break;
            // The wire name Id here pairs with the goodsId value at slot 25.
            case 25:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Id";
                break;
            case 26:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Images";
                break;
            // Importance is declared as INTEGER_CLASS, matching the boxed Integer that getProperty
            // returns.
            case 27:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Importance";
                break;
            case 28:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ImportanceSpecified";
                break;
            case 29:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsDelete";
                break;
            case 30:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsDeleteSpecified";
                break;
            case 31:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsDisable";
                break;
            case 32:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsDisableSpecified";
                break;
            case 33:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsPromotions";
                break;
            case 34:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "IsPromotionsSpecified";
                break;
            case 35:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Jifen";
                break;
            case 36:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "JifenSpecified";
                break;
            case 37:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Name";
                break;
            case 38:
                info.type = Double.class;
                info.name = "Price";
                break;
            case 39:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "PriceSpecified";
                break;
            case 40:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Prickle";
                break;
            case 41:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProductionBatch";
                break;
            case 42:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ProductionDate";
                break;
            case 43:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "PushImageFlag";
                break;
            case 44:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "PushImageFlagSpecified";
                break;
            case 45:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "Quantity";
                break;
            case 46:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "QuantitySpecified";
                break;
            case 47:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "QuantityView";
                break;
            case 48:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "QuantityViewSpecified";
                break;
            case 49:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "Questions";
                break;
            case 50:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ReceiveQuantity";
                break;
            case 51:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ReceiveQuantitySpecified";
                break;
            case 52:
                info.type = Double.class;
                info.name = "RedemptionPrice";
                break;
            case 53:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "RedemptionPriceSpecified";
                break;
            // SalesVolume is declared as Double, in line with its double field, although the
            // quantity counts next to it are integers.
            case 54:
                info.type = Double.class;
                info.name = "SalesVolume";
                break;
            case 55:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "SalesVolumeSpecified";
                break;
            case 56:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Score";
                break;
            case 57:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ServiceProvider";
                break;
            // ServiceProviderDto is declared with Store.class, the same type its constructor
            // builds.
            case 58:
                info.type = Store.class;
                info.name = "ServiceProviderDto";
                break;
            case 59:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "ServiceProviderId";
                break;
            case 60:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "ShelfLife";
                break;
            case 61:
                info.type = PropertyInfo.BOOLEAN_CLASS;
                info.name = "ShelfLifeSpecified";
                break;
            case 62:
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "SkuDto";
                break;
            case 63:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SkuPropId";
                break;
            case 64:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SkuPropId2";
                break;
            case 65:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SkuPropName";
                break;
            case 66:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "SkuPropName2";
                break;
            case 67:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "Specifications";
                break;
            // The lowercase name must match the one the constructor looks up, so a value sent out
            // here reads back into the same field.
            case 68:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "bgPushImage";
                break;
        }

    }

}
