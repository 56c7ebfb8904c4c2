/*
 * Four-step settings wizard that edits start time, cigarettes per day, cigarettes per pack and
 * pack price, showing one Setting item at a time. The values array caches each step. switchSetting
 * saves the current item's value, swaps in the next Setting type and restores that step's cached
 * value. Next on the last step writes all four values to Preferences and shows the home screen.
 * Back on the first step shows the progress screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public final class SettingsScreen extends Screen implements CommandListener {

	private int selectedIndex;

	private long[] values = new long[ 4 ];

	public Setting setting = new CountSetting();
	
	public SettingsScreen() {
		super( "Settings" );
		this.addCommand( Commands.backCommand );
		this.addCommand( Commands.nextCommand );
		this.commandListener = this;
		
		// Set first setting.
		values[0] = Preferences.getStartTime();
		// A stored start time of 0 is treated as unset, so the editor starts at the current time.
		if ( 0 == values[0] ) {
		    this.setting.value = DateTimeUtil.currentTimeMillis();
		} else {
			this.setting.value = values[0];
		}
		
		// Set number of cigarettes per day.
		values[1] = Preferences.getCigarettesPerDay();

		// Set number of cigarettes per pack.
		values[2] = Preferences.getCigarettesPerPack();
		
		// Set price per pack.
		values[3] = Preferences.getPackPrice();

		this.setItem( this.setting );
	}

	private void switchSetting( int index ) {
		// Step 0 reads and writes the setting's value field directly. The other steps go through
		// getValue and setValue, and setValue takes the cached long narrowed to int.
		if ( 0 == this.selectedIndex ) {
		    this.values[this.selectedIndex] = this.setting.value;
		} else {
		    this.values[this.selectedIndex] = this.setting.getValue();
		}
		
		this.removeItem();
		switch ( index ) {
			case 0:
				this.setting = new CountSetting();
				break;
			case 1:
				this.setting = new CigarettesScreen();
				break;
			case 2:
				this.setting = new SliderSetting();
				break;
			case 3:
				this.setting = new CostScreen();
				break;
			default:
				break;
		}
		this.selectedIndex = index;
		if ( 0 == index ) {
		    this.setting.value = this.values[ index ];		    
		} else {
		    this.setting.setValue((int)this.values[ index ]);
		}
		this.setItem( this.setting );
		this.refresh();
	}

	public final void commandAction( Command command, Displayable displayable ) {
		if ( command == Commands.nextCommand ) {
			switch ( this.selectedIndex ) {
				case 0: 
					this.switchSetting( 1 );
					break;
				case 1: 
					this.switchSetting( 2 );
					break;
				case 2: 
					this.switchSetting( 3 );
					break;
				case 3:
					Preferences.setStartTime( CountSetting.toStartTime( this.values[0] ) );
					Preferences.setCigarettesPerDay( (int)this.values[1] );
					Preferences.setCigarettesPerPack( (int)this.values[2] );
					// On step 3 the price is read from the live setting, because values[3] is only
					// updated when leaving a step.
					Preferences.setPackPrice( this.setting.getValue() );

					ScreenManager.showHome();
					break;
				default:
					break;
			}
		} else if ( command == Commands.backCommand ) {
			switch ( this.selectedIndex ) {
				case 1: 
					this.switchSetting( 0 );
					break;
				case 2: 
					this.switchSetting( 1 );
					break;
				case 3: 
					this.switchSetting( 2 );
					break;
				case 0:
					ScreenManager.showProgress();
				default:
					break;
			}
		}
	}

}
