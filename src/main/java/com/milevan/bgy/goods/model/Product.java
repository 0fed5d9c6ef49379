/*
 * Builds a product view from a GoodsDto. It copies scalar fields, many of them with whitespace
 * stripped, and converts the nested lists into Rating, Attribute, Variant and ProductTag objects.
 * From the variants it derives option lists for the first and second tier, and it sorts the tags
 * by their attribute order. Static and instance helpers then format prices and, when pricingMode
 * is a time unit, compute totals from startTime and endTime, which callers set after construction.
 */
package com.milevan.bgy.goods.model;

import android.text.TextUtils;

import com.milevan.bgy.soap.model.Answer;
import com.milevan.bgy.soap.model.DocumentDtoList;
import com.milevan.bgy.soap.model.GoodsAttribute;
import com.milevan.bgy.soap.model.GoodsDto;
import com.milevan.bgy.soap.model.GoodsItem;
import com.milevan.bgy.soap.model.PriceUnit;
import com.milevan.bgy.soap.model.ProductComment;
import com.milevan.bgy.util.ViewUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Product implements Serializable {

	public String title;
	public String subtitle;
	public String code;
	public String priceText;
	public double price;
	public double originalPrice;
	public double minPrice;
	public double discountPrice;
	public int stockCount;
	public int stockLimit;
	public int minOrder;
	public String category;
	public String brand;
	public String region;
	public String serviceArea;
	public String summary;
	public String coverUrl;
	public String tierOnePrice;
	public String tierTwoPrice;
	public String tierThreePrice;
	public String tierFourPrice;
	public int typeCode;
	public String priceSummary;
	public PriceUnit pricingMode;
	public DocumentDtoList shop;
	public List<Variant> variants;
	public List<VariantOption> tierOneOptions;
	public List<VariantOption> tierTwoOptions;
	public List<Attribute> attributes;
	public List<Rating> ratings;
	public List<ProductTag> tags;

	public String unitText;
	public String unitLabel;
	public String timeUnit;
	public String startTime;
	public String endTime;

	public Product() {
	}

	/**
	 * A null dto leaves every field at its default, so isComplete is false and no lists exist.
	 */
	public Product(GoodsDto dto) {
		if (null != dto) {
			this.title = dto.goodsId;
			this.subtitle = dto.code;
			this.code = dto.barcode;
			this.priceText = stripSpaces(dto.name);
			this.price = dto.price;
			this.originalPrice = dto.costPrice;
			this.summary = dto.descriptions;
			this.coverUrl = stripSpaces(dto.goodsType);
			this.shop = dto.images;
			this.stockLimit = dto.jifen;
			this.tierOnePrice = stripSpaces(dto.skuPropId);
			this.tierTwoPrice = stripSpaces(dto.skuPropId2);
			this.tierThreePrice = stripSpaces(dto.skuPropName);
			this.tierFourPrice = stripSpaces(dto.skuPropName2);
			this.priceSummary = stripSpaces(dto.prickle);
			this.typeCode = dto.quantity;
			this.pricingMode = dto.billing;
			
			if(dto.goodsEvaluates != null){
				this.ratings = new ArrayList<Rating>(dto.goodsEvaluates.size());
				for (ProductComment comment : dto.goodsEvaluates) {
					Rating item = new Rating(comment);
					ratings.add(item);
				}
			}

			if(dto.questions != null){
				this.attributes = new ArrayList<Attribute>(dto.questions.size());
				for (Answer answer : dto.questions) {
					Attribute item = new Attribute(answer);
					attributes.add(item);
				}
			}
			
			// Each variant receives the product's four tier strings before buildOptions runs,
			// because buildOptions reads them from the variants to form option codes. Reversing
			// these steps would yield options with null codes.
			if(dto.skuDto != null){
				this.variants = new ArrayList<Variant>(dto.skuDto.size());
				for (GoodsItem goodsItem : dto.skuDto) {
					Variant item = new Variant(goodsItem);
					item.tierOnePrice = tierOnePrice;
					item.tierTwoPrice = tierTwoPrice;
					item.tierThreePrice = tierThreePrice;
					item.tierFourPrice = tierFourPrice;
					variants.add(item);
				}

				// Options are built only for tiers whose property id is present. When skuPropId2
				// is empty, tierTwoOptions stays null and isTierTwoEmpty returns true.
				if(!TextUtils.isEmpty(dto.skuPropId)){
					tierOneOptions = Variant.buildOptions(variants, 1);
				}
				if(!TextUtils.isEmpty(dto.skuPropId2)){
					tierTwoOptions = Variant.buildOptions(variants, 2);					
				}
			}
			
			// Only entries with a non-empty value and a named attribute become tags. The list may
			// end up empty but stays non-null once the dto has attributes.
			if(dto.goodsAttributeDto != null && !dto.goodsAttributeDto.isEmpty()){
				this.tags = new ArrayList<ProductTag>(dto.goodsAttributeDto.size());
				for (GoodsAttribute goodsAttribute : dto.goodsAttributeDto){
					if(!TextUtils.isEmpty(goodsAttribute.attributeValue) && goodsAttribute.attribute != null && !TextUtils.isEmpty(goodsAttribute.attribute.name)){
						ProductTag item = new ProductTag();
						item.name = stripSpaces(goodsAttribute.attribute.name);
						item.value = stripSpaces(goodsAttribute.attributeValue);
						item.order = goodsAttribute.attribute.sortOrder;
						tags.add(item);						
					}
				}
				
				// 按照预期顺序排列
				Collections.sort(this.tags, new TagOrder(this));
			}
		}
	}
	
	/**
	 * Free and Negotiable return fixed labels. Any other unit, including null, gives two decimals
	 * after the currency sign: 12.5 becomes ￥12.50.
	 */
	public static String formatPrice(PriceUnit unit, double price) {
        if (unit == PriceUnit.Free) {
            return "免费";
        } else if (unit == PriceUnit.Negotiable) {
            return "面议";
        }

        DecimalFormat df = new DecimalFormat("0.00");
        return String.format("￥%s", df.format(price));
    }
	
	/**
	 * Same special cases as formatPrice, but read from the product. priceSummary follows a slash:
	 * 30 with kg gives ￥30.00 / kg. product must not be null.
	 */
	public static String formatPriceWithUnit(Product product, double totalPrice) {
		if (product.pricingMode == PriceUnit.Free) {
			return "免费";
		} else if (product.pricingMode == PriceUnit.Negotiable) {
			return "面议";
		}

		DecimalFormat df = new DecimalFormat("0.00");
		return String.format("￥%s / %s", df.format(totalPrice), product.priceSummary);
	}

	/**
	 * Removes every whitespace character and turns null into an empty string, so stripped fields
	 * are never null after construction: " 12 kg " becomes "12kg".
	 */
	private String stripSpaces(String baseInput) {
		return null == baseInput ? "" : baseInput.replaceAll("\\s*", "");
	}

	/**
	 * priceText comes from the stripped dto name, so a missing name makes the product incomplete.
	 */
	public boolean isComplete() {
		return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(priceText);
	}
	
	public boolean hasVariants(){
		return null != variants && !variants.isEmpty();
	}
	
	public boolean isTierTwoEmpty(){
		return null == tierTwoOptions || tierTwoOptions.isEmpty();
	}
	
	/**
	 * A positive discountPrice wins; the constructor never sets it, so the result is price unless
	 * a caller assigns one.
	 */
	public double getEffectivePrice(){
		return discountPrice > 0.0 ? discountPrice : price;
	}
	
	/**
	 * Returns 0 unless the mode is a time unit and both times are set. Otherwise the result is
	 * price times the unit count from ViewUtils.calcDateDiff: price 50 over 3 units gives 150.
	 */
	public double getTotalPrice(){
		double totalPrice = 0;
		if(isTimeBased() && !TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
			// isTimeBased being true guarantees pricingMode is non-null before getValue is called.
			long diff = ViewUtils.calcDateDiff(pricingMode.getValue(), startTime, endTime);
			totalPrice = price * diff;
		}
		return totalPrice;
	}
	
	/**
	 * Gives the same unit count that getTotalPrice multiplies by, or 0 under the same conditions.
	 */
	public long getDuration(){
		long totalUnit = 0;
		if(isTimeBased()){
			if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
				totalUnit = ViewUtils.calcDateDiff(pricingMode.getValue(),startTime,endTime) ;
			}
		}
		return totalUnit;
	}

	public boolean isTimeBased() {
		return pricingMode == PriceUnit.Time 
				|| pricingMode == PriceUnit.Day 
				|| pricingMode == PriceUnit.Month 
				|| pricingMode == PriceUnit.Year;
	}

	/**
	 * Gives a unit word for each of the four time modes and an empty string for every other mode,
	 * including null.
	 */
	public String getPricingUnitLabel() {
		String returnValue = "";
		if (pricingMode == PriceUnit.Time) {
			returnValue = "小时";
		} else if (pricingMode == PriceUnit.Day) {
			returnValue = "日";
		} else if (pricingMode == PriceUnit.Month) {
			returnValue = "月";
		} else if (pricingMode == PriceUnit.Year) {
			returnValue = "年";
		}

		return returnValue;
	}
}
