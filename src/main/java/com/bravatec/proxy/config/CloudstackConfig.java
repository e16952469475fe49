/*
 * Binds the settings under the cloudstack-key prefix into seven region objects, one per continent,
 * each carrying an API key, secret key and server address, and indexes the regions that were bound
 * in cloudstackMap under fixed names such as "Asia" or "NorthAmerica". Spring fills the fields
 * through the setters first, then init calls run(null) once binding is done, and at startup Spring
 * Boot calls run again as an ApplicationRunner. Because every put reuses the same key and the same
 * field value, the second pass leaves the same entries in place. The key strings in run are what
 * any lookup by region name must use.
 */
package com.bravatec.proxy.config;

import com.bravatec.proxy.config.entity.Africa;
import com.bravatec.proxy.config.entity.Antarctica;
import com.bravatec.proxy.config.entity.Asia;
import com.bravatec.proxy.config.entity.Europe;
import com.bravatec.proxy.config.entity.NorthAmerica;
import com.bravatec.proxy.config.entity.Oceania;
import com.bravatec.proxy.config.entity.SouthAmerica;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import org.springframework.boot.ApplicationArguments;
import org.springframework.boot.ApplicationRunner;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.context.annotation.Configuration;
import org.springframework.util.StringUtils;

/**
 * CloudStack网络控制台代理
 * 从配置中心获取数据，存在当前对象中
 */
@Configuration
@ConfigurationProperties(prefix = "cloudstack-key")
@RefreshScope
public class CloudstackConfig implements ApplicationRunner {
    /**
     * Each region field stays null unless a matching block exists under cloudstack-key, and a null
     * region is never put into cloudstackMap.
     */
    private Asia asia;
    private Europe europe;
    private NorthAmerica northAmerica;
    private SouthAmerica southAmerica;
    private Africa africa;
    private Oceania oceania;
    private Antarctica antarctica;

    /**
     * Values are the very region instances the getters return, stored as Object, so a reader of
     * the map must cast to AreaBase or the specific region class to reach the keys.
     */
    private Map<String,Object> cloudstackMap=new HashMap<>();

    /**
     * 配置刷新后重建的实例不再经过ApplicationRunner，绑定完成后同样放入cloudstackMap
     */
    @PostConstruct
    public void init() throws Exception {
        // Passing null is harmless because run never reads its argument; this call fills the map
        // as soon as binding has finished, without waiting for the startup runner.
        run(null);
    }

    /**
     * 项目启动之后，把已配置的区域放入cloudstackMap
     */
    @Override
    public void run(ApplicationArguments args) throws Exception {
        // StringUtils.isEmpty on an Object is true only for null or an empty String, so for a
        // region object this is just a null check: a block whose three values are all blank still
        // creates an object and is added.
        if(!StringUtils.isEmpty(asia)){
            cloudstackMap.put("Asia", asia);
        }
        if(!StringUtils.isEmpty(europe)){
            cloudstackMap.put("Europe", europe);
        }
        if(!StringUtils.isEmpty(northAmerica)){
            cloudstackMap.put("NorthAmerica", northAmerica);
        }
        if(!StringUtils.isEmpty(southAmerica)){
            cloudstackMap.put("SouthAmerica", southAmerica);
        }
        if(!StringUtils.isEmpty(africa)){
            cloudstackMap.put("Africa", africa);
        }
        if(!StringUtils.isEmpty(oceania)){
            cloudstackMap.put("Oceania", oceania);
        }
        if(!StringUtils.isEmpty(antarctica)){
            cloudstackMap.put("Antarctica", antarctica);
        }
    }

    public Asia getAsia() {
        return asia;
    }

    public Europe getEurope() {
        return europe;
    }

    public NorthAmerica getNorthAmerica() {
        return northAmerica;
    }

    public SouthAmerica getSouthAmerica() {
        return southAmerica;
    }

    public Africa getAfrica() {
        return africa;
    }

    public Oceania getOceania() {
        return oceania;
    }

    public Antarctica getAntarctica() {
        return antarctica;
    }

    public Map<String, Object> getCloudstackMap() { return cloudstackMap; }

    public void setAsia(Asia asia) { this.asia = asia; }

    public void setEurope(Europe europe) { this.europe = europe; }

    public void setNorthAmerica(NorthAmerica northAmerica) { this.northAmerica = northAmerica; }

    public void setSouthAmerica(SouthAmerica southAmerica) { this.southAmerica = southAmerica; }

    public void setAfrica(Africa africa) { this.africa = africa; }

    public void setOceania(Oceania oceania) { this.oceania = oceania; }

    public void setAntarctica(Antarctica antarctica) { this.antarctica = antarctica; }

    /**
     * Replacing the map discards the entries run added, and they come back only if run is called
     * again.
     */
    public void setCloudstackMap(Map<String, Object> cloudstackMap) { this.cloudstackMap = cloudstackMap; }

    /**
     * Compares the seven regions and cloudstackMap one by one, treating two nulls as equal;
     * because the map holds the same region objects, two configs with equal regions also have
     * equal maps.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CloudstackConfig)) return false;
        final CloudstackConfig other = (CloudstackConfig) o;
        if (!other.canEqual(this)) return false;
        final Object this$asia = this.getAsia();
        final Object other$asia = other.getAsia();
        if (this$asia == null ? other$asia != null : !this$asia.equals(other$asia)) return false;
        final Object this$europe = this.getEurope();
        final Object other$europe = other.getEurope();
        if (this$europe == null ? other$europe != null : !this$europe.equals(other$europe)) return false;
        final Object this$northAmerica = this.getNorthAmerica();
        final Object other$northAmerica = other.getNorthAmerica();
        if (this$northAmerica == null ? other$northAmerica != null : !this$northAmerica.equals(other$northAmerica))
            return false;
        final Object this$southAmerica = this.getSouthAmerica();
        final Object other$southAmerica = other.getSouthAmerica();
        if (this$southAmerica == null ? other$southAmerica != null : !this$southAmerica.equals(other$southAmerica))
            return false;
        final Object this$africa = this.getAfrica();
        final Object other$africa = other.getAfrica();
        if (this$africa == null ? other$africa != null : !this$africa.equals(other$africa)) return false;
        final Object this$oceania = this.getOceania();
        final Object other$oceania = other.getOceania();
        if (this$oceania == null ? other$oceania != null : !this$oceania.equals(other$oceania)) return false;
        final Object this$antarctica = this.getAntarctica();
        final Object other$antarctica = other.getAntarctica();
        if (this$antarctica == null ? other$antarctica != null : !this$antarctica.equals(other$antarctica))
            return false;
        final Object this$cloudstackMap = this.getCloudstackMap();
        final Object other$cloudstackMap = other.getCloudstackMap();
        if (this$cloudstackMap == null ? other$cloudstackMap != null : !this$cloudstackMap.equals(other$cloudstackMap))
            return false;
        return true;
    }

    /**
     * A subclass that overrides this to reject CloudstackConfig makes equals false in both
     * directions, keeping equality symmetric.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof CloudstackConfig;
    }

    /**
     * Folds the same eight values that equals compares, so equal configs always hash alike: each
     * step is result*59 plus the value's hash, or 43 for null; with asia null the first step gives
     * 1*59+43 = 102.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $asia = this.getAsia();
        result = result * PRIME + ($asia == null ? 43 : $asia.hashCode());
        final Object $europe = this.getEurope();
        result = result * PRIME + ($europe == null ? 43 : $europe.hashCode());
        final Object $northAmerica = this.getNorthAmerica();
        result = result * PRIME + ($northAmerica == null ? 43 : $northAmerica.hashCode());
        final Object $southAmerica = this.getSouthAmerica();
        result = result * PRIME + ($southAmerica == null ? 43 : $southAmerica.hashCode());
        final Object $africa = this.getAfrica();
        result = result * PRIME + ($africa == null ? 43 : $africa.hashCode());
        final Object $oceania = this.getOceania();
        result = result * PRIME + ($oceania == null ? 43 : $oceania.hashCode());
        final Object $antarctica = this.getAntarctica();
        result = result * PRIME + ($antarctica == null ? 43 : $antarctica.hashCode());
        final Object $cloudstackMap = this.getCloudstackMap();
        result = result * PRIME + ($cloudstackMap == null ? 43 : $cloudstackMap.hashCode());
        return result;
    }

    /**
     * The map is printed after the seven regions, so every configured region appears twice in the
     * output.
     */
    @Override
    public String toString() {
        return "CloudstackConfig(asia=" + this.getAsia() + ", europe=" + this.getEurope() + ", northAmerica=" + this.getNorthAmerica() + ", southAmerica=" + this.getSouthAmerica() + ", africa=" + this.getAfrica() + ", oceania=" + this.getOceania() + ", antarctica=" + this.getAntarctica() + ", cloudstackMap=" + this.getCloudstackMap() + ")";
    }
}
