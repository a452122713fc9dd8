package raltetia.DeathLocator.mlib.main;

import lombok.Getter;
import lombok.NonNull;

import raltetia.DeathLocator.mlib.adapter.AdapterInitializer;
import raltetia.DeathLocator.mlib.apis.CompatibilityAPI;
import raltetia.DeathLocator.mlib.data.DataMapper;
import raltetia.DeathLocator.mlib.data.convert.ConverterRegistry;
import raltetia.DeathLocator.mlib.data.convert.defaults.DefaultConverters;
import raltetia.DeathLocator.mlib.data.convert.messages.MultiMessageConverter;

import org.bukkit.plugin.Plugin;

/**
 * The library's entry point, created by the plug-in in its onEnable. It picks the adapters for
 * the server's version and builds the data mapper with every default converter.
 */
@Getter
public class MLib {

	private final Plugin plugin;

	private final CompatibilityAPI compatibilityAPI;

	private final AdapterInitializer adapterInitializer;

	private final ConverterRegistry converterRegistry;

	private final DataMapper dataMapper;

	public MLib(@NonNull Plugin plugin) {
		this.plugin = plugin;
		this.compatibilityAPI = new CompatibilityAPI();
		// Adapters are picked here, so the server version must be readable when MLib is
		// constructed.
		this.adapterInitializer = new AdapterInitializer(compatibilityAPI);

		this.converterRegistry = new ConverterRegistry();
		DefaultConverters.registerAll(converterRegistry);
		// This receives the MLib while it is still being built, so dataMapper is still null at
		// that point.
		converterRegistry.register(new MultiMessageConverter(this));

		// The registry is complete before the mapper is built from it; warnings go to the
		// plug-in's logger.
		this.dataMapper = new DataMapper(converterRegistry, plugin.getLogger());
	}

}
